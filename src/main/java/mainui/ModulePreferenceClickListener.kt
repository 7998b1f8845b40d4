/*
 * Listens to both clicks and changes on one feature row. The click returns false so the preference
 * keeps handling it. A change stores the switch's new value for this feature through the main view
 * model.
 */
package mainui

import androidx.preference.Preference
import app.history2.HistoryScenario
import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment

/**
 * A feature's row. A click on the row goes on to the screen's tree click, which opens the
 * feature's history; the row's switch turns the feature on or off.
 */
class ModulePreferenceClickListener(
    private val fragment: MainPreferenceFragment,
    private val feature: HistoryScenario,
) : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    override fun onPreferenceClick(preference: Preference) = false

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // newValue must be a Boolean; returning true lets the switch show the new state.
        fragment.mainViewModel.setFeatureEnabled(feature, newValue as Boolean)
        return true
    }
}
