package wakeuphistory

import app.fragment.HiltBaseFragment
import app.ui.WakeupViewModel

/** The screen wake-up history screen. */
class ScreenWakeUpProvider : HiltBaseFragment() {
    override fun getViewModelClass() = WakeupViewModel::class.java
}
