/*
 * Turns SharedPreferences change notifications into values on a coroutine channel, so a collector
 * of target hears of each change.
 */
package app.detail;

import android.content.SharedPreferences;

import app.util.ContextHolder;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class AccessibilityChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SendChannel<Integer> target;
    public final ContextHolder source;

    public AccessibilityChangeListener(SendChannel<Integer> target, ContextHolder source) {
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is ignored: any preference change sends the value source.getInt gives
        // for accessibility_setting_changed.
        Integer value = this.source.getInt("accessibility_setting_changed");
        // trySendBlocking blocks the thread delivering the preference change while the channel is
        // full, and its result is ignored, so a send to a closed channel is dropped quietly.
        ChannelsKt.trySendBlocking(this.target, value);
    }
}
