package app.info.third

/** The media volume muted history screen's view model, the feature after call mode and detected ads. */
typealias AppInfoSettingsThirdActivity = com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel
