package settingchangehistory

import app.fragment.MainFragment
import app.fragment.SettingChangeHistoryViewModel

/** The setting change history screen. */
class SettingChangeProvider : MainFragment() {
    override fun getViewModelClass() = SettingChangeHistoryViewModel::class.java
}
