package app.provider2

import com.samsung.android.app.valnetro.main.features.ringermode.RingerModeHistoryViewModel

/** The ringer mode history screen. */
class RingerModeHistoryFragment : RingerModeHistoryFragmentBase() {
    /**
     * Hands RingerModeHistoryViewModel to the base as the view model to show.
     */
    override fun getTargetClass(): Class<out Any> = RingerModeHistoryViewModel::class.java
}
