/*
 * Gives the setting change history screen a concrete class to ask for by type; all state and
 * behaviour come from ValneTroBaseViewModel.
 */
package app.fragment;

import app.util.ContextHolder;

import app.detail.EventsModel;
import app.event.sync.ValneTroBaseViewModel;
import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Concrete view model with no behaviour of its own. Every dependency goes unchanged, in the same
 * order, to ValneTroBaseViewModel, so this parameter list must track the base constructor.
 */
public final class SettingChangeHistoryViewModel extends ValneTroBaseViewModel {
    /**
     * intStore and logContext share one type, as do the three dispatchers, so a swapped pair still
     * compiles; keep each in its own slot. enabled is passed on as given.
     */
    public SettingChangeHistoryViewModel(EventsModel eventsModel, ContextHolder intStore, HistoryScenario scenario, EventHistoryRepository repository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContext) {
        super(eventsModel, intStore, scenario, repository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContext);
    }
}
