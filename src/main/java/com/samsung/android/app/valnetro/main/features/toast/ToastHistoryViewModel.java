/*
 * Declares a final ValneTroBaseViewModel subclass whose constructor forwards its eleven arguments,
 * unchanged and in order, to the base constructor.
 */
package com.samsung.android.app.valnetro.main.features.toast;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over ValneTroBaseViewModel for toast history, with no behaviour of its own.
 */
public final class ToastHistoryViewModel extends ValneTroBaseViewModel {
    public ToastHistoryViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        // The three CoroutineDispatcher values and the two ContextHolder values can be swapped
        // without a compile error, so this call and every caller must keep main, default, io, and
        // contextHolder before logContextHolder.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
