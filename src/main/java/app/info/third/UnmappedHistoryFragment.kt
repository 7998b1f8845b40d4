/*
 * Only names its view model class, which the base casts to a ValneTroBaseViewModel class;
 * HiltBaseFragment supplies the rest of the screen.
 */
package app.info.third

import app.info.first.TargetClassHistoryFragmentBase
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel

/**
 * A media volume muted history screen that no map names, on the same base as the call mode
 * screen: its view model is MediaVolumeMutedHistoryViewModel.
 */
class UnmappedHistoryFragment : TargetClassHistoryFragmentBase() {
    override val targetClass: Class<*>
        get() = MediaVolumeMutedHistoryViewModel::class.java
}
