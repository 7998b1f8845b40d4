/*
 * Called with the master state, it enables or disables every top-level preference on the screen;
 * if the screen does not exist yet, it does nothing.
 */
package mainui

import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment

/** The master state changed: the feature rows can be used only while it is on. */
class UpdatePreferencesAction(private val fragment: MainPreferenceFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        val screen = fragment.preferenceScreen ?: return
        for (i in 0 until screen.preferenceCount) {
            screen.getPreference(i).isEnabled = enabled
        }
    }
}
