package app.info.first

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The call mode history screen's base: its view model is targetClass. */
abstract class CallModeHistoryFragmentBase : HiltBaseFragment() {
    abstract val targetClass: Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = targetClass as Class<out ValneTroBaseViewModel>
}
