/*
 * Gives the accessibility history screen a concrete, final class to return from getViewModelClass;
 * all of its behaviour belongs to ValneTroBaseViewModel.
 */
package app.ui3;

import app.util.ContextHolder;

import app.data.events.EventRuleDao;
import app.detail.EventsModel;
import app.event.sync.ValneTroBaseViewModel;
import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Adds nothing to the base view model. Every argument is passed on unchanged and in the same
 * order, so this parameter list must match the base constructor.
 */
public final class AccessibilityHistoryViewModel extends ValneTroBaseViewModel {
    /**
     * Several parameters share a type: three CoroutineDispatchers (main, default, then io after
     * eventRuleDao) and two ContextHolders. Reordering them would still compile but would hand the
     * base class the wrong dispatcher or store.
     */
    public AccessibilityHistoryViewModel(EventsModel eventsModel, ContextHolder intStore, HistoryScenario scenario, EventHistoryRepository repository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContext) {
        super(eventsModel, intStore, scenario, repository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContext);
    }
}
