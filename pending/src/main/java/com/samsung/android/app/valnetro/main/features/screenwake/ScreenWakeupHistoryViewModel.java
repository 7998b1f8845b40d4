/*
 * Extends BaseViewModel with a LiveData taken from a TimestampSource. The constructor passes this
 * object to that LiveData's i. a(Object) casts each value it receives to Timestamp and forwards it
 * to onTimestampChanged. f() calls the base first, then m on the same LiveData, then the source's
 * shutdown, and refresh is delegated to the source.
 */
package com.samsung.android.app.valnetro.main.features.screenwake;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.h0_2;

import dispatch.AppDispatcher;

import events.EventsModel;
import events.SettingsProvider;
import events.TimestampSource;

import logging.LogModel;
import logging.LoggerHub;

import logging.NotificationGateway;

import java.sql.Timestamp;

import history.HistoryRepository;
import history.StateProvider;

import base.BaseViewModel;

// Observes the source's latest timestamp until the view model is cleared.
public class ScreenWakeupHistoryViewModel extends BaseViewModel implements b0_2 {
    public final TimestampSource timestampSource;
    /**
     * Fetched once in the constructor, so the instance given to i is the same one f() later hands
     * this object to through m.
     */
    public final LiveData latestTimestamp;

    public ScreenWakeupHistoryViewModel(h0_2 savedStateHandle, EventsModel eventModel, LoggerHub loggerHub, TimestampSource timestampSource, StateProvider stateProvider, HistoryRepository historyRepository, AppDispatcher ioDispatcher, AppDispatcher mainDispatcher, NotificationGateway notification, SettingsProvider settings, AppDispatcher defaultDispatcher, boolean enabled, LogModel logModel) {
        super(savedStateHandle, eventModel, loggerHub, stateProvider.getState(), historyRepository, ioDispatcher, mainDispatcher, notification, settings, defaultDispatcher, enabled, logModel);
        this.timestampSource = timestampSource;
        latestTimestamp = timestampSource.getLatestTimestamp();
        // Placed after both fields are assigned, so nothing this call sets off sees them unset.
        latestTimestamp.i(this);
    }

    @Override
    public void a(Object value) {
        // The cast throws ClassCastException for any value that is not a Timestamp, while null
        // passes through the cast unchanged.
        onTimestampChanged((Timestamp) value);
    }

    /**
     * Empty and not final, so only an overriding subclass reacts to values; the argument may be
     * null.
     */
    public void onTimestampChanged(Timestamp timestamp) {}

    @Override
    public final void f() {
        // The base's f() runs before this class calls m and shuts the source down, and because f()
        // is final no subclass can skip these steps.
        super.f();
        latestTimestamp.m(this);
        timestampSource.shutdown();
    }

    @Override
    public void refresh() {
        // Does not call super, so only the source is refreshed.
        timestampSource.refresh();
    }
}
