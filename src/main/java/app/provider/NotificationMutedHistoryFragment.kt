/*
 * Only supplies its view model class; the base casts it, so NotificationMutedHistoryViewModel must
 * extend ValneTroBaseViewModel.
 */
package app.provider

import com.samsung.android.app.valnetro.main.features.notimuted.NotificationMutedHistoryViewModel

/** The muted notifications history screen. */
class NotificationMutedHistoryFragment : NotificationMutedHistoryFragmentBase() {
    /**
     * Reports NotificationMutedHistoryViewModel as the view model this screen shows.
     */
    override fun getTargetClass(): Class<*> {
        return NotificationMutedHistoryViewModel::class.java
    }
}
