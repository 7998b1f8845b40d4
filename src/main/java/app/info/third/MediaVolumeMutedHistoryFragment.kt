package app.info.third

import app.info.first.CallModeHistoryFragmentBase
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel

/**
 * The media volume muted history screen, on the same base as the call mode screen's: its view
 * model is MediaVolumeMutedHistoryViewModel.
 */
class MediaVolumeMutedHistoryFragment : CallModeHistoryFragmentBase() {
    override val targetClass: Class<*>
        get() = MediaVolumeMutedHistoryViewModel::class.java
}
