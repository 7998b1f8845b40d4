package db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The main database's open helper (Room's getOpenHelper()), for raw reads and writes of its tables. */
class DatabaseHelper(private val openHelper: SupportSQLiteOpenHelper) {
    fun connection(): SupportSQLiteDatabase = openHelper.writableDatabase
}
