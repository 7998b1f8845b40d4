/*
 * Exposes a stored Int as a cold Flow: each collection reads the value through ContextHolder, then
 * listens on a private SharedPreferences file and pushes updates into the same channel until
 * collection ends.
 */
package app.detail

import android.content.Context
import android.content.SharedPreferences
import app.util.ContextHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Used both as the key of the first read and as the name of the watched preferences file.
 */
private const val ACCESSIBILITY_CHANGE_EVENT_KEY = "accessibility_setting_changed"

class AccessibilityChangeObserver(
    private val contextHolder: ContextHolder,
) {

    // Emits the current value first, then one for every change of the preference.
    fun accessibilityChangeFlow(): Flow<Int> = callbackFlow {
        val baseline = contextHolder.getInt(ACCESSIBILITY_CHANGE_EVENT_KEY)
        trySend(baseline)
        val preferences: SharedPreferences = contextHolder.context.getSharedPreferences(
            ACCESSIBILITY_CHANGE_EVENT_KEY,
            Context.MODE_PRIVATE
        )
        // Gets the producer scope, so its updates reach this flow's channel.
        val listener = AccessibilityChangeListener(this, contextHolder)

        preferences.registerOnSharedPreferenceChangeListener(listener)

        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
