package settingchangehistory

import app.fragment.MainFragment
import app.fragment.MainViewModelImpl

/** The setting change history screen. */
class SettingChangeHistoryFragment : MainFragment() {
    override fun getViewModelClass() = MainViewModelImpl::class.java
}
