package vibrationhistory

import app.fragment.HiltBaseFragment
import app.hilt.fragment.DefaultPresenter

/** The vibration history screen. */
class VibrationProvider : HiltBaseFragment() {
    override fun getViewModelClass() = DefaultPresenter::class.java
}
