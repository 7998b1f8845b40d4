package app.history2

/** A history row with the row's own defaults, so the mappers name only what each row type sets. */
internal fun HistoryViewItem(
    viewType: Int,
    module: String,
    featureName: String,
    packageName: String = "",
    timestamp: Long = -1L,
    extraType: Int = 0,
    firstExtra: String = "",
    secondExtra: String = "",
    summary: String = "",
    eventCount: Int = 0,
    newEventCount: Int = 0,
    category: String = "",
    dimmed: Boolean = false,
) = app.history.HistoryViewItem(
    viewType, module, featureName, packageName, timestamp, extraType, firstExtra, secondExtra,
    summary, eventCount, newEventCount, category, dimmed,
)
