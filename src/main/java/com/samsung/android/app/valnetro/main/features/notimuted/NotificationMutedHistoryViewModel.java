/*
 * Declares a final ValneTroBaseViewModel subclass that adds no state and hands all eleven
 * constructor arguments straight to the base constructor.
 */
package com.samsung.android.app.valnetro.main.features.notimuted;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over ValneTroBaseViewModel for muted notification history; the constructor is the
 * only member.
 */
public final class NotificationMutedHistoryViewModel extends ValneTroBaseViewModel {
    public NotificationMutedHistoryViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        // The forwarding keeps the parameter order exactly, with the dispatchers going as main,
        // default, io and logContextHolder last after enabled; since equal types can be swapped
        // without a compile error, any edit must preserve this order.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
