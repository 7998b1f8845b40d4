/*
 * Only names its view model class; everything else is inherited from HiltBaseFragment.
 */
package mediavolumehistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel

/** The media volume muted history screen. */
class MediaVolumeMutedHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = MediaVolumeMutedHistoryViewModel::class.java
}
