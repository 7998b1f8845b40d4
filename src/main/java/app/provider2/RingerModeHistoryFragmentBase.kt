/*
 * Turns getTargetClass into getViewModelClass with an unchecked cast; a subclass must name a
 * ValneTroBaseViewModel subclass, as nothing checks it here.
 */
package app.provider2

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The ringer mode history screen's base: its view model is getTargetClass(). */
abstract class RingerModeHistoryFragmentBase : HiltBaseFragment() {
    abstract fun getTargetClass(): Class<out Any>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = getTargetClass() as Class<out ValneTroBaseViewModel>
}
