/*
 * Declares a final subclass of ValneTroBaseViewModel whose constructor takes eleven arguments and
 * passes each one on, unchanged and in order, to the base.
 */
package com.samsung.android.app.valnetro.main.features.mediamute;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over ValneTroBaseViewModel for the muted media volume history; no behaviour of its
 * own is added.
 */
public final class MediaVolumeMutedHistoryViewModel extends ValneTroBaseViewModel {
    public MediaVolumeMutedHistoryViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        // The dispatchers arrive as main, default, io and the two ContextHolder values as second
        // and last; because matching types are interchangeable to the compiler, callers and this
        // forwarding line must agree on that order.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
