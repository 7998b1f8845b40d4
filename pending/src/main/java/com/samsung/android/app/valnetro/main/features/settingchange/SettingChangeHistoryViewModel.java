/*
 * Declares a final BaseViewModel subclass with a single constructor that hands its arguments on to
 * the base, resolving the StateProvider to its current state first.
 */
package com.samsung.android.app.valnetro.main.features.settingchange;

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

public final class SettingChangeHistoryViewModel extends BaseViewModel {
    public SettingChangeHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        // getState() is called exactly once, during construction, so the base receives a value
        // rather than the provider; the io, main and default dispatchers share one type and must
        // stay in this order.
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
