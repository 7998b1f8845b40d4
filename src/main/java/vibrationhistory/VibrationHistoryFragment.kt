/*
 * Points the Hilt base fragment at VibrationHistoryViewModel; nothing else is overridden.
 */
package vibrationhistory

import app.fragment.HiltBaseFragment
import app.hilt.fragment.VibrationHistoryViewModel

/** The vibration history screen. */
class VibrationHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = VibrationHistoryViewModel::class.java
}
