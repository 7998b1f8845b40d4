package app.info.second

import app.event.sync.ValneTroBaseViewModel
import app.fragment.HiltBaseFragment

/** The detected ads history screen's base: its view model is targetClass. */
abstract class AppInfoSettingsLauncherBase : HiltBaseFragment() {
    abstract val targetClass: Class<*>

    @Suppress("UNCHECKED_CAST")
    override fun getViewModelClass() = targetClass as Class<out ValneTroBaseViewModel>
}
