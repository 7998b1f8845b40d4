/*
 * Points the Hilt base fragment at SoundPlayedHistoryViewModel; nothing else is overridden.
 */
package soundhistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.soundplayed.SoundPlayedHistoryViewModel

/** The sound played history screen. */
class SoundPlayedHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = SoundPlayedHistoryViewModel::class.java
}
