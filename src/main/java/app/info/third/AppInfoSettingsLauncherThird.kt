package app.info.third

/**
 * Differs from the other launchers only by targeting AppInfoSettingsThirdActivity.
 */
class AppInfoSettingsLauncherThird : AppInfoSettingsLauncherBase() {
    override val targetClass: Class<*>
        get() = AppInfoSettingsThirdActivity::class.java
}
