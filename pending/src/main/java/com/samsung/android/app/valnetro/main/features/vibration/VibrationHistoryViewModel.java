/*
 * Declares a final BaseViewModel subclass that only defines a constructor; all arguments go to the
 * base, with the StateProvider read through getState() instead of being passed on.
 */
package com.samsung.android.app.valnetro.main.features.vibration;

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

public final class VibrationHistoryViewModel extends BaseViewModel {
    public VibrationHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        // Since the provider is read only here, the base gets whatever getState() returned when
        // this view model was built; the dispatcher arguments are forwarded as io, main, then
        // default.
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
