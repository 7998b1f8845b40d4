package com.samsung.android.app.valnetro.main.features.soundplayed;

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
 * Final wrapper over BaseViewModel for sound played history; the constructor is its only member.
 */
public final class SoundPlayedHistoryViewModel extends BaseViewModel {
    public SoundPlayedHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        // The provider is read once here; only the state it returns at construction is passed to
        // the base.
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
    }
}
