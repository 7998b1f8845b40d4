package app.ui3

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment as HiltFragment

class ComponentClassProvider : HiltFragment() {
    /**
     * Always hands back PageProvider as the page type for this fragment.
     */
    override fun getViewModelClass(): Class<out ValneTroBaseViewModel> {
        return PageProvider::class.java
    }
}
