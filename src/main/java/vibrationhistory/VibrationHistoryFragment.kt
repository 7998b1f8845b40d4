package vibrationhistory

import app.fragment.HiltBaseFragment
import app.hilt.fragment.DefaultPresenter

/** The vibration history screen. */
class VibrationHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = DefaultPresenter::class.java
}
