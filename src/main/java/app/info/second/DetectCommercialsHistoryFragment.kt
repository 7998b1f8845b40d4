/*
 * Only names the view model class; the base casts it to a ValneTroBaseViewModel class, so
 * DetectCommercialsViewModel must extend that type.
 */
package app.info.second

import app.info.first.TargetClassHistoryFragmentBase
import com.samsung.android.app.valnetro.main.features.detectad.DetectCommercialsViewModel

/**
 * The detected ads history screen, on the same base as the call mode screen's: its view model is
 * DetectCommercialsViewModel.
 */
class DetectCommercialsHistoryFragment : TargetClassHistoryFragmentBase() {
    override val targetClass: Class<*>
        get() = DetectCommercialsViewModel::class.java
}
