package app.info.second

/**
 * Resolves to this package's own AppInfoSettingsActivity, not app.info.first's.
 */
class AppInfoSettingsLauncherCopy : AppInfoSettingsLauncherBase() {
    override val targetClass: Class<*>
        get() = AppInfoSettingsActivity::class.java
}
