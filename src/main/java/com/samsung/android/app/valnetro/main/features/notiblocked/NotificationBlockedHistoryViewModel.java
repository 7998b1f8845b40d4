package com.samsung.android.app.valnetro.main.features.notiblocked;

import app.util.ContextHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.Navigator;
import app.data.events.TrackedSettings;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over BaseViewModel for blocked notification history; every argument is forwarded
 * in order.
 */
public final class NotificationBlockedHistoryViewModel extends ValneTroBaseViewModel {
    public NotificationBlockedHistoryViewModel(Navigator eventModel, ContextHolder loggerHub, HistoryScenario stateProvider, EventHistoryRepository historyRepository, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, ThumbnailSource notification, TrackedSettings settings, CoroutineDispatcher defaultDispatcher, boolean enabled, ContextHolder logModel) {
        super(eventModel, loggerHub, stateProvider, historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
