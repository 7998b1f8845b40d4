/*
 * Points the Hilt base fragment at ToastHistoryViewModel; nothing else is overridden.
 */
package toasthistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.toast.ToastHistoryViewModel

/** The toast history screen. */
class ToastHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = ToastHistoryViewModel::class.java
}
