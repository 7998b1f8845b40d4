package app.info.first

/**
 * Supplies AppInfoSettingsActivity as the class this launcher targets.
 */
class AppInfoSettingsLauncher : AppInfoSettingsLauncherBase() {
    override val targetClass: Class<*>
        get() = AppInfoSettingsActivity::class.java
}
