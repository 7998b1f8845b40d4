/*
 * Reads and writes the onoff_setting table of the main database. getAll and
 * findByModuleAndFunction each acquire a pooled query and run it off the main thread. They map
 * each cursor row to an OnOffSettingItem and close the cursor and release the query in finally.
 * insert binds one item through the insert adapter inside a transaction, and joinItems turns
 * getAll's rows into one text dump via JoinItemsSuspendLambda.
 */
package app.data.events;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase_Impl;

import java.util.ArrayList;

import kotlin.Unit;

public final class OnOffSettingDao {

    public final MainDatabase_Impl database;
    /**
     * Supplies and binds the insert statement; each acquire must be matched by a release, as
     * insert does in its inner finally.
     */
    public final EntityInsertAdapter insertionAdapter;
    public final UpdateStatement setValueStatement;
    public final UpdateStatement setValueAndBackupStatement;

    public OnOffSettingDao(MainDatabase_Impl database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 2);
        new EntityDeleteOrUpdateAdapter(database, 4);
        new EntityDeleteOrUpdateAdapter(database, 5);
        this.setValueStatement = new UpdateStatement(database, 3);
        new UpdateStatement(database, 4);
        this.setValueAndBackupStatement = new UpdateStatement(database, 5);
    }

    public final ArrayList getAll() {
        ArrayList items;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onoff_setting", 0);
        RoomDatabase roomDatabase = this.database;
        // Room's check throws on the main thread unless the database allows main-thread queries,
        // so callers must run this on a background thread.
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query, null);
        try {
            // Each index is looked up by name once, before the loop; a missing column throws, so a
            // table without these columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int moduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module");
            int functionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "function");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int backupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backup");
            // Presized to the row count; an empty table yields an empty list, never null.
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked first because getInt returns 0 for a NULL _id; the text
                // columns keep NULL as null in the same way.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String module = cursor.isNull(moduleIndex) ? null : cursor.getString(moduleIndex);
                String function = cursor.isNull(functionIndex) ? null : cursor.getString(functionIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String backup = cursor.isNull(backupIndex) ? null : cursor.getString(backupIndex);
                OnOffSettingItem item = new OnOffSettingItem(id, module, function, value, backup);
                items.add(item);
            }
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query goes back to
            // Room's pool.
            cursor.close();
            query.release();
        }
        return items;
    }

    /**
     * Returns the row id from executeInsert(). setTransactionSuccessful() is reached only when
     * binding and executing succeed, while endTransaction() runs in every case.
     */
    public final long insert(OnOffSettingItem onOffSettingItem) {
        long rowId;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            EntityInsertAdapter entityInsertAdapter = this.insertionAdapter;
            // The inner finally returns the statement even if bind or executeInsert throws. The
            // outer one then ends a transaction that was never marked successful, so it rolls
            // back.
            SupportSQLiteStatement statement = entityInsertAdapter.acquire();
            try {
                entityInsertAdapter.bind(statement, onOffSettingItem);
                // executeInsert gives the new row's _id, or -1 if SQLite reports that no row was
                // inserted.
                rowId = statement.executeInsert();
            } finally {
                entityInsertAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
        return rowId;
    }

    public final ArrayList findByModuleAndFunction(String module, String function) {
        ArrayList items;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM onoff_setting WHERE module = ? AND function = ?", 2);
        // A null argument is bound as SQL NULL, and "module = NULL" is never true in SQL, so a
        // null module or function returns an empty list.
        if (module == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, module);
        }
        if (function == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, function);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        Cursor cursor = roomDatabase.query(query, null);
        // Same mapping as getAll. Because (module, function) is unique, two non-null arguments
        // give zero or one item; e.g. ("a", "b") matches at most one row.
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int moduleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "module");
            int functionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "function");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int backupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backup");
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String itemModule = cursor.isNull(moduleIndex) ? null : cursor.getString(moduleIndex);
                String itemFunction = cursor.isNull(functionIndex) ? null : cursor.getString(functionIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String backup = cursor.isNull(backupIndex) ? null : cursor.getString(backupIndex);
                OnOffSettingItem item = new OnOffSettingItem(id, itemModule, itemFunction, value, backup);
                items.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return items;
    }

    /** Every row as text, joined with ", \n" (the provider's dump). */
    public final String joinItems() {
        // Runs the lambda body directly on the calling thread with a null continuation, so it
        // calls getAll synchronously and is subject to the same main-thread check.
        return (String) new JoinItemsSuspendLambda(this, null).invokeSuspend(Unit.INSTANCE);
    }
}
