/*
 * Gives the vibration history screen a view model class of its own that a screen can ask for by
 * type, while every dependency and the enabled flag go straight to ValneTroBaseViewModel.
 */
package app.hilt.fragment;

import app.util.ContextHolder;

import app.data.events.EventRuleDao;
import app.detail.EventsModel;
import app.event.sync.ValneTroBaseViewModel;
import app.history2.HistoryScenario;
import app.valnetro.settings.EventHistoryRepository;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Final and empty apart from its constructor, so any change in behaviour belongs in the base class
 * and reaches every screen built on it.
 */
public final class VibrationHistoryViewModel extends ValneTroBaseViewModel {
    /**
     * Adds nothing to the base view model and passes every argument on in order. Swapping the
     * same-typed ones (three dispatchers, two context holders) still compiles but routes
     * them to the wrong parameters.
     */
    public VibrationHistoryViewModel(EventsModel eventsModel,
                            ContextHolder intStore,
                            HistoryScenario scenario,
                            EventHistoryRepository repository,
                            CoroutineDispatcher mainDispatcher,
                            CoroutineDispatcher defaultDispatcher,
                            ThumbnailSource thumbnailSource,
                            EventRuleDao eventRuleDao,
                            CoroutineDispatcher ioDispatcher,
                            boolean enabled,
                            ContextHolder logContext) {
        // Nothing is checked or changed here; a null reaches the base as given.
        super(eventsModel, intStore, scenario, repository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContext);
    }
}
