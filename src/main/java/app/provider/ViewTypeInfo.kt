package app.provider

/** The muted notifications history screen's view model. */
typealias ViewTypeInfo = com.samsung.android.app.valnetro.main.features.notimuted.NotificationMutedHistoryViewModel
