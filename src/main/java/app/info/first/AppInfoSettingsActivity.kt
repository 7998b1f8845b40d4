package app.info.first

/** The call mode history screen's view model. */
typealias AppInfoSettingsActivity = com.samsung.android.app.valnetro.main.features.callmode.CallModeHistoryViewModel
