package com.samsung.android.app.valnetro.main.features.mediamute;

import androidx.emoji2.text.m_2;

import kotlinx.coroutines.CoroutineDispatcher;

import app.detail.EventsModel;
import app.data.events.TrackedSettings;

import app.thumbnail.ThumbnailSource;

import app.valnetro.settings.EventHistoryRepository;
import app.history2.HistoryScenario;

import app.event.sync.ValneTroBaseViewModel;

/**
 * Final wrapper over BaseViewModel for the muted media volume history; no behaviour of its own is
 * added.
 */
public final class MediaVolumeMutedHistoryViewModel extends ValneTroBaseViewModel {
    public MediaVolumeMutedHistoryViewModel(EventsModel eventModel, m_2 loggerHub, HistoryScenario stateProvider, EventHistoryRepository historyRepository, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher, ThumbnailSource notification, TrackedSettings settings, CoroutineDispatcher defaultDispatcher, boolean enabled, m_2 logModel) {
        super(eventModel, loggerHub, stateProvider, historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
