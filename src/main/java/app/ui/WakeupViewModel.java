/*
 * A view model that ties the wakeup settings to one screen's lifetime. On construction it takes
 * the settings repository's wakeup timestamp and registers itself as a permanent observer;
 * onCleared unregisters it and switches the wakeup UI status off. onRefresh reads the switch row
 * from a content provider and copies its value into the repository's wakeup UI switch status. The
 * other constructor arguments go to the base class, with functionFactory reduced to its scenario.
 */
package app.ui;

import app.detail.EventsModel;

import app.detail.TimeStringProvider;

import app.data.events.EventRuleDao;

import app.valnetro.settings.EventHistoryRepository;

import app.event.sync.ValneTroBaseViewModel;

import app.history.FunctionFactory;

import app.toast.saver.ScreenWakeupTimestamp;

import settings.SettingsRepository;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.util.ContextHolder;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import java.sql.Timestamp;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * It implements Observer only so that it can be registered on screenWakeupTimestamp.
 */
public final class WakeupViewModel extends ValneTroBaseViewModel implements Observer {
    public final ScreenWakeupTimestamp screenWakeupTimestamp;
    public final SettingsRepository settingsRepository;

    public WakeupViewModel(SavedStateHandle savedStateHandle, EventsModel eventsModel, ContextHolder sortOrderStore, SettingsRepository settingsRepository, FunctionFactory functionFactory, EventHistoryRepository eventHistoryRepository, CoroutineDispatcher mainDispatcher, CoroutineDispatcher defaultDispatcher, TimeStringProvider timeStringProvider, EventRuleDao eventRuleDao, CoroutineDispatcher ioDispatcher, boolean enabled, ContextHolder logContextHolder) {
        super(eventsModel, sortOrderStore, functionFactory.getScenario(), eventHistoryRepository, mainDispatcher, defaultDispatcher, timeStringProvider, eventRuleDao, ioDispatcher, enabled, logContextHolder);
        // These checks run after the super call, so the base constructor has already received the
        // arguments before a null fails here.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.settingsRepository = settingsRepository;
        ScreenWakeupTimestamp screenWakeupDoneTimestamp = settingsRepository.wakeupTimestamp;
        // This throws here if the repository's wakeupTimestamp is null, before any observer is
        // registered.
        Intrinsics.checkNotNullExpressionValue(screenWakeupDoneTimestamp, "getScreenWakeupDoneTimestamp(...)");
        this.screenWakeupTimestamp = screenWakeupDoneTimestamp;
        // onCleared later removes this same observer.
        screenWakeupDoneTimestamp.observeForever(this);
    }

    @Override
    public final void onChanged(Object value) {
        Timestamp timestamp = (Timestamp) value;
        // The value is only checked for null; no state changes here.
        Intrinsics.checkNotNullParameter(timestamp, "value");
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.screenWakeupTimestamp.removeObserver(this);
        // Clearing always writes false, whatever the provider holds; the stored value is read
        // again only by a later onRefresh.
        this.settingsRepository.setWakeupUiSwitchStatus(false);
    }

    @Override
    public final void onRefresh() {
        SettingsRepository repository = this.settingsRepository;
        repository.getClass();
        String column = "value";
        String[] projection = {column};
        // Only the value column of the row with module FeatureWakeUp and function wakeup_ui_switch
        // is asked for, and try-with-resources closes the cursor.
        try (Cursor cursor = repository.contentResolver.query(Uri.parse("content://com.samsung.android.app.valnetro.provider/onoff_setting"), projection, "module='FeatureWakeUp' and function='wakeup_ui_switch'", null, null)) {
            if (cursor != null) {
                Log.d("b", "getWakeupUISwitchStatus, cur.getCount() : " + cursor.getCount());
            } else {
                Log.e("b", "getWakeupUISwitchStatus, cur is null");
            }
            // Each matching row overwrites the status, so the last row wins: rows "on" then "off"
            // leave it false. With no rows or a null cursor, the previous status stays.
            while (cursor != null && cursor.moveToNext()) {
                // A missing column gives index -1 and a null value makes equals throw; either case
                // is caught below and only logged.
                String switchValue = cursor.getString(cursor.getColumnIndex(column));
                // Only the exact text "on" gives true; any other text, such as "ON" or "1", sets
                // false.
                if (switchValue.equals("on")) {
                    Log.v("b", "set mWakeupUISwitchStatus to true");
                    repository.setWakeupUiSwitchStatus(true);
                } else {
                    repository.setWakeupUiSwitchStatus(false);
                }
            }
        } catch (Exception e) {
            Log.e("b", "getSwitchStatus error " + e);
        }
    }
}
