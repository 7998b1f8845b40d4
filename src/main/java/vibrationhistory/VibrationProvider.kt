package vibrationhistory

import app.fragment.HiltBaseFragment
import app.hilt.fragment.VibrationHistoryViewModel

/** The vibration history screen. */
class VibrationProvider : HiltBaseFragment() {
    override fun getViewModelClass() = VibrationHistoryViewModel::class.java
}
