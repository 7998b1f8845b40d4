/*
 * Declares a final BaseViewModel subclass whose only member is its constructor, which forwards
 * every argument to the base except the StateProvider, which is replaced by the value its
 * getState() returns.
 */
package com.samsung.android.app.valnetro.main.features.a11ychange;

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

public final class AccessibilityHistoryViewModel extends BaseViewModel {
    public AccessibilityHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        // The provider itself is not kept; only what getState() yields at this moment reaches the
        // base, and the three AppDispatcher arguments keep their io, main, default order.
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
