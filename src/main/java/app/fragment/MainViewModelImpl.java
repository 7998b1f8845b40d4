package app.fragment;

import app.util.ContextHolder;

import app.detail.Navigator;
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
public final class MainViewModelImpl extends ValneTroBaseViewModel {
    public MainViewModelImpl(Navigator navigator, ContextHolder thumbnailFactory, HistoryScenario historyDatabase, EventHistoryRepository repository, CoroutineDispatcher ioDispatcher, CoroutineDispatcher deleteDispatcher, ThumbnailSource thumbnailSource, TrackedSettings trackedSettings, CoroutineDispatcher computationDispatcher, boolean alwaysUseText, ContextHolder emojiCompat) {
        super(navigator, thumbnailFactory, historyDatabase, repository, ioDispatcher, deleteDispatcher, thumbnailSource, trackedSettings, computationDispatcher, alwaysUseText, emojiCompat);
    }
}
