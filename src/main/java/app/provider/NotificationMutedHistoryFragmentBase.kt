package app.provider

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The muted notifications history screen's base: its view model is getDataClass(). */
abstract class NotificationMutedHistoryFragmentBase : HiltBaseFragment() {
    abstract fun getDataClass(): Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = getDataClass() as Class<out ValneTroBaseViewModel>
}
