/*
 * Lets a subclass name its view model by class alone.
 */
package app.info.first

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/**
 * A history screen's base whose view model is targetClass: the call mode, detected ads and unmapped
 * screens'.
 */
abstract class TargetClassHistoryFragmentBase : HiltBaseFragment() {
    abstract val targetClass: Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = targetClass as Class<out ValneTroBaseViewModel>
}
