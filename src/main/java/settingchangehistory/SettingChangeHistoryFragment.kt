/*
 * Points the shared setting change history base fragment at SettingChangeHistoryViewModel; all
 * other behaviour is inherited.
 */
package settingchangehistory

import app.fragment.SettingChangeHistoryFragmentBase
import app.fragment.SettingChangeHistoryViewModel

/** The setting change history screen. */
class SettingChangeHistoryFragment : SettingChangeHistoryFragmentBase() {
    override fun getViewModelClass() = SettingChangeHistoryViewModel::class.java
}
