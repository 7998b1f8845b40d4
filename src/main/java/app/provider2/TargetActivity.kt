package app.provider2

/** The ringer mode history screen's view model. */
typealias TargetActivity = com.samsung.android.app.valnetro.main.features.ringermode.RingerModeHistoryViewModel
