/*
 * Turns a subclass's getTargetClass into getViewModelClass by an unchecked cast, so the class
 * given is not checked here.
 */
package app.provider

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The muted notifications history screen's base: its view model is getTargetClass(). */
abstract class NotificationMutedHistoryFragmentBase : HiltBaseFragment() {
    abstract fun getTargetClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = getTargetClass() as Class<out ValneTroBaseViewModel>
}
