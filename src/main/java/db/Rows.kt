/*
 * Top-level functions named like the row classes. Each passes its arguments unchanged and in order
 * to the app.data.events constructor, so a Kotlin caller can name every column.
 */
package db

/** Row factories with the column names as parameter names, for callers that name each column. */
fun OnOffSettingItem(id: Int?, module: String?, function: String?, value: String?, backup: String?) =
    app.data.events.OnOffSettingItem(id, module, function, value, backup)

fun EventListItem(
    id: Int?, module: String?, function: String?, packageName: String?, time: String?,
    value: String?, message: String?, extra: String?, badge: String?
) = app.data.events.EventListItem(id, module, function, packageName, time, value, message, extra, badge)
