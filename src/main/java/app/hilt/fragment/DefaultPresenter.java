package app.hilt.fragment;

import app.util.ContextHolder;

import app.data.events.TrackedSettings;
import app.detail.Navigator;
import app.event.sync.ValneTroBaseViewModel;
import app.history2.HistoryScenario;
import app.valnetro.settings.EventHistoryRepository;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultPresenter extends ValneTroBaseViewModel {
    /**
     * Adds nothing to the base view model and passes every argument on in order. Swapping the
     * same-typed ones (three r_2 dispatchers, two ContextHolder string sources) still compiles but routes
     * them to the wrong parameters.
     */
    public DefaultPresenter(Navigator navigator,
                            ContextHolder strings,
                            HistoryScenario scenario,
                            EventHistoryRepository repository,
                            CoroutineDispatcher defaultDispatcher,
                            CoroutineDispatcher ioDispatcher,
                            ThumbnailSource thumbnailLoader,
                            TrackedSettings model,
                            CoroutineDispatcher coroutineDispatcher,
                            boolean enabled,
                            ContextHolder strings2) {
        super(navigator, strings, scenario, repository, defaultDispatcher, ioDispatcher, thumbnailLoader, model, coroutineDispatcher, enabled, strings2);
    }
}
