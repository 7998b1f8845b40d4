package app.fragment;

import androidx.emoji2.text.m_2;

import app.detail.EventsModel;
import app.event.sync.ValneTroBaseViewModel;
import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.data.events.TrackedSettings;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Concrete view model with no behaviour of its own. Every dependency goes unchanged, in the same
 * order, to ValneTroBaseViewModel, so this parameter list must track the base constructor.
 */
public final class SettingChangeHistoryViewModel extends ValneTroBaseViewModel {
    public SettingChangeHistoryViewModel(EventsModel eventsModel, m_2 intStore, HistoryScenario scenario, EventHistoryRepository repository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, TrackedSettings trackedSettings, CoroutineDispatcher ioDispatcher, boolean enabled, m_2 logContext) {
        super(eventsModel, intStore, scenario, repository, mainDispatcher, defaultDispatcher, thumbnailSource, trackedSettings, ioDispatcher, enabled, logContext);
    }
}
