/*
 * Builds the help dialog from the view model's help text on the held activity; its one button goes
 * to a DialogClickListener.
 */
package app.fragment

import android.app.AlertDialog
import com.samsung.android.app.goodcatch.R

/** The setting change history screen's base: its help also offers the list of the tracked settings. */
abstract class SettingChangeHistoryFragmentBase : HiltBaseFragment() {
    override fun showHelpDialog() {
        // The listener is given 0 and this fragment.
        AlertDialog.Builder(activityHolder.activity)
            .setMessage(historyViewModel.helpRes)
            .setPositiveButton(R.string.help_setting_info_title, DialogClickListener(0, this))
            .show()
    }
}
