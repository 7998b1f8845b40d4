/*
 * Its only member picks the view model class, so everything else on this screen comes from
 * HiltBaseFragment, working with an AccessibilityHistoryViewModel.
 */
package app.ui3

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The accessibility setting change history screen. */
class AccessibilityHistoryFragment : HiltBaseFragment() {
    /**
     * Always hands back AccessibilityHistoryViewModel as the view model for this fragment.
     */
    override fun getViewModelClass(): Class<out ValneTroBaseViewModel> {
        return AccessibilityHistoryViewModel::class.java
    }
}
