package app.info.second

/** The detected ads history screen's base: the same base as the call mode screen's. */
typealias AppInfoSettingsLauncherBase = app.info.first.AppInfoSettingsLauncherBase
