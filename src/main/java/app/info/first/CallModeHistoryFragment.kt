/*
 * Only names the view model class; TargetClassHistoryFragmentBase casts it, and HiltBaseFragment
 * supplies the rest.
 */
package app.info.first

import com.samsung.android.app.valnetro.main.features.callmode.CallModeHistoryViewModel

/**
 * The call mode history screen: its view model is CallModeHistoryViewModel.
 */
class CallModeHistoryFragment : TargetClassHistoryFragmentBase() {
    override val targetClass: Class<*>
        get() = CallModeHistoryViewModel::class.java
}
