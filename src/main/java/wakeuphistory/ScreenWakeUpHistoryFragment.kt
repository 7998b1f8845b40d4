/*
 * Points the Hilt base fragment at WakeupViewModel; nothing else is overridden.
 */
package wakeuphistory

import app.fragment.HiltBaseFragment
import app.ui.WakeupViewModel

/** The screen wake-up history screen. */
class ScreenWakeUpHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = WakeupViewModel::class.java
}
