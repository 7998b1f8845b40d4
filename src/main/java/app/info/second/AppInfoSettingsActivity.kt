package app.info.second

/** The detected ads history screen's view model. */
typealias AppInfoSettingsActivity = com.samsung.android.app.valnetro.main.features.detectad.DetectCommercialsViewModel
