/*
 * Thin wrapper over a RoomDatabase's open helper. Reads go straight to the writable connection.
 * Updates and deletes each run inside runInTransaction and return the number of affected rows.
 */
package db

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * The main database, for the provider's raw reads and writes of its tables. Writes run in a Room
 * transaction, so the app's own observers of a table (its Room flows) see them.
 */
class DatabaseHelper(private val database: RoomDatabase) {
    /**
     * Returns itself, so a caller asking for a connection gets this same helper.
     */
    fun connection(): DatabaseHelper = this

    /**
     * Runs outside any transaction; the caller must close the returned cursor.
     */
    fun query(query: SupportSQLiteQuery): Cursor = database.openHelper.writableDatabase.query(query)

    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, selection: String?, selectionArgs: Array<out Any?>?): Int =
        database.runInTransaction<Int> { database.openHelper.writableDatabase.update(table, conflictAlgorithm, values, selection, selectionArgs) }

    fun delete(table: String, selection: String?, selectionArgs: Array<out Any?>?): Int =
        database.runInTransaction<Int> { database.openHelper.writableDatabase.delete(table, selection, selectionArgs) }
}
