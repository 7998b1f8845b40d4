/*
 * Collects a ContentProvider's query arguments field by field. toSqlParams then builds one
 * SupportSQLiteQuery on the table fixed at construction.
 */
package db

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQueryBuilder

/** A query on one table as a ContentProvider receives it; null parts are left out. */
class QueryParams(private val table: String) {
    var projection: Array<out String>? = null
    var selection: String? = null
    var selectionArgs: Array<out String>? = null
    var sortOrder: String? = null

    fun toSqlParams(): SupportSQLiteQuery = SupportSQLiteQueryBuilder.builder(table)
        .columns(projection?.let { arrayOf(*it) })
        .selection(selection, selectionArgs)
        .orderBy(sortOrder)
        .create()
}
