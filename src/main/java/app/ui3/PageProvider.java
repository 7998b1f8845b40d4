package app.ui3;

import app.util.ContextHolder;

import app.data.events.TrackedSettings;
import app.detail.Navigator;
import app.event.sync.ValneTroBaseViewModel;
import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.thumbnail.ThumbnailSource;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Adds nothing to the base view model. Every argument is passed on unchanged and in the same
 * order, so this parameter list must match the base constructor.
 */
public final class PageProvider extends ValneTroBaseViewModel {
    public PageProvider(Navigator navigator, ContextHolder textProcessor, HistoryScenario historyScenario, EventHistoryRepository eventHistoryRepository, CoroutineDispatcher coroutineDispatcher, CoroutineDispatcher coroutineDispatcher2, ThumbnailSource thumbnailSource, TrackedSettings trackedSettings, CoroutineDispatcher coroutineDispatcher3, boolean flag, ContextHolder textProcessor2) {
        super(navigator, textProcessor, historyScenario, eventHistoryRepository, coroutineDispatcher, coroutineDispatcher2, thumbnailSource, trackedSettings, coroutineDispatcher3, flag, textProcessor2);
    }
}
