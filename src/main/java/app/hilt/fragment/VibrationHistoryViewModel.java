package app.hilt.fragment;

import androidx.emoji2.text.m_2;

import app.data.events.TrackedSettings;
import app.detail.EventsModel;
import app.event.sync.ValneTroBaseViewModel;
import app.history2.HistoryScenario;
import app.valnetro.settings.EventHistoryRepository;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VibrationHistoryViewModel extends ValneTroBaseViewModel {
    /**
     * Adds nothing to the base view model and passes every argument on in order. Swapping the
     * same-typed ones (three dispatchers, two m_2 holders) still compiles but routes
     * them to the wrong parameters.
     */
    public VibrationHistoryViewModel(EventsModel eventsModel,
                            m_2 intStore,
                            HistoryScenario scenario,
                            EventHistoryRepository repository,
                            CoroutineDispatcher mainDispatcher,
                            CoroutineDispatcher defaultDispatcher,
                            ThumbnailSource thumbnailSource,
                            TrackedSettings trackedSettings,
                            CoroutineDispatcher ioDispatcher,
                            boolean enabled,
                            m_2 logContext) {
        super(eventsModel, intStore, scenario, repository, mainDispatcher, defaultDispatcher, thumbnailSource, trackedSettings, ioDispatcher, enabled, logContext);
    }
}
