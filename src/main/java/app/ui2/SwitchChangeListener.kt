/*
 * Forwards only isChecked to mainViewModel.setAllFeaturesEnabled; the SwitchCompat argument is
 * never consulted.
 */
package app.ui2

import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat

/** The master switch bar changed: the master switch and every feature's switch follow it. */
class SwitchChangeListener(private val fragment: MainSwitchFragment) : SeslSwitchBar.OnSwitchChangeListener {
    override fun onSwitchChanged(switchView: SwitchCompat, isChecked: Boolean) {
        fragment.mainViewModel.setAllFeaturesEnabled(isChecked)
    }
}
