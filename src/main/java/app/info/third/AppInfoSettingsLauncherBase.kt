package app.info.third

/** The third launcher's base: the same base as the call mode screen's. */
typealias AppInfoSettingsLauncherBase = app.info.first.AppInfoSettingsLauncherBase
