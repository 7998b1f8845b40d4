/*
 * Tells the Hilt base fragment which view model class backs the sample history screen and
 * overrides nothing else.
 */
package samplehistory

import app.fragment.HiltBaseFragment
import com.samsung.android.app.valnetro.main.features.sample.SampleHistoryViewModel

/** The sample history screen. */
class SampleHistoryFragment : HiltBaseFragment() {
    override fun getViewModelClass() = SampleHistoryViewModel::class.java
}
