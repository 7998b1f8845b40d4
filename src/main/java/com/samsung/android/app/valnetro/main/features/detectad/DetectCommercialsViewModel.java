/*
 * Supplies a ValneTroBaseViewModel subclass that cannot be extended further and holds no fields;
 * its constructor is a straight pass-through of eleven arguments to the base.
 */
package com.samsung.android.app.valnetro.main.features.detectad;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper whose behaviour lives entirely in ValneTroBaseViewModel; only the constructor is
 * defined here.
 */
public final class DetectCommercialsViewModel extends ValneTroBaseViewModel {
    public DetectCommercialsViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        // Arguments go to super in the same order as the parameter list, and mainDispatcher,
        // defaultDispatcher and ioDispatcher are all CoroutineDispatcher, so a mix-up among them
        // would still compile and must be avoided by keeping this order.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
