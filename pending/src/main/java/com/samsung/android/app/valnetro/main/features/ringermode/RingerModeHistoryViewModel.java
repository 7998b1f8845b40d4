package com.samsung.android.app.valnetro.main.features.ringermode;

import androidx.lifecycle.h0_2;

import dispatch.AppDispatcher;

import events.EventsModel;
import events.SettingsProvider;

import logging.LogModel;
import logging.LoggerHub;

import logging.NotificationGateway;

import history.HistoryRepository;
import history.StateProvider;

import base.BaseViewModel;

/**
 * Final wrapper over BaseViewModel for ringer mode history, adding no state or methods.
 */
public final class RingerModeHistoryViewModel extends BaseViewModel {
    public RingerModeHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        // The provider is read once here; only the returned state reaches the base, not the
        // provider.
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
