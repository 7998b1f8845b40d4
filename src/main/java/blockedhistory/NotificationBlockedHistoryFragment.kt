/*
 * Only names its view model class; everything else comes from HiltBaseFragment.
 */
package blockedhistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.notiblocked.NotificationBlockedHistoryViewModel

/** The blocked notifications history screen. */
class NotificationBlockedHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = NotificationBlockedHistoryViewModel::class.java
}
