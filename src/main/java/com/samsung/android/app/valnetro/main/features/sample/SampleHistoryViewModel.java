/*
 * Declares a final ValneTroBaseViewModel subclass that defines only a constructor, so all of its
 * behaviour comes from the base class.
 */
package com.samsung.android.app.valnetro.main.features.sample;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.EventRuleDao;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over ValneTroBaseViewModel; the constructor forwards every argument without checks.
 */
public final class SampleHistoryViewModel extends ValneTroBaseViewModel {
    public SampleHistoryViewModel(EventsModel eventsModel, ContextHolder contextHolder, HistoryScenario scenario, EventHistoryRepository historyRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, ThumbnailSource thumbnailSource, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        // Because contextHolder and logContextHolder share a type, as do mainDispatcher,
        // defaultDispatcher and ioDispatcher, the compiler accepts them in any order; keep them as
        // written so the base receives each in its intended slot.
        super(eventsModel, contextHolder, scenario, historyRepository, mainDispatcher, defaultDispatcher, thumbnailSource, eventRuleDao, ioDispatcher, enabled, logContextHolder);
    }
}
