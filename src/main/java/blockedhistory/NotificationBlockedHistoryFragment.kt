package blockedhistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.notiblocked.NotificationBlockedHistoryViewModel

/** The blocked notifications history screen. */
class NotificationBlockedProvider : HiltBaseFragment() {
    override fun getViewModelClass() = NotificationBlockedHistoryViewModel::class.java
}
