/*
 * Declares a final ValneTroBaseViewModel subclass with no members beyond a constructor that passes
 * its eleven arguments to the base constructor in the order received.
 */
package com.samsung.android.app.valnetro.main.features.callmode;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over ValneTroBaseViewModel. Unlike the sibling history screens, enabled is a boxed
 * Boolean here.
 */
public final class CallModeHistoryViewModel extends ValneTroBaseViewModel {
    public CallModeHistoryViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, Boolean enabled, ContextHolder logContextHolder) {
        // Both ContextHolder arguments share a type, and so do the three CoroutineDispatcher
        // arguments, so the compiler cannot catch a swap; keep contextHolder second,
        // logContextHolder last, and the dispatchers as main, default, then io.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
