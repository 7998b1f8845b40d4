/*
 * Holds the Room adapters and shared statements for the event_list table, built once per database,
 * and inserts single events. Other classes in this package reach into its public fields:
 * QueryCallable uses database and deleteAdapter, and DeleteBeforeTimeCallable uses
 * deleteBeforeStatement.
 */
package app.data.events;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase_Impl;

public final class EventDao {
    public static final int DEFAULT_VALUE = 0;
    public final MainDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final UpdateStatement setBadgeStatement;
    public final UpdateStatement deleteAllStatement;
    public final UpdateStatement deleteBeforeStatement;

    public EventDao(MainDatabase_Impl database) {
        this.database = database;
        insertAdapter = new EntityInsertAdapter(database, 0);
        new EntityDeleteOrUpdateAdapter(database, 0);
        // Kind 1 deletes by module and function; QueryCallable kind 1 binds a ModuleFunction into
        // it.
        deleteAdapter = new EntityDeleteOrUpdateAdapter(database, 1);
        new EntityDeleteOrUpdateAdapter(database, 2);
        // UpdateStatement kinds 0 to 2 set the badge by module and function, delete all events,
        // and delete events at or before a time.
        setBadgeStatement = new UpdateStatement(database, 0);
        deleteAllStatement = new UpdateStatement(database, 1);
        deleteBeforeStatement = new UpdateStatement(database, 2);
    }

    // Inserts the event in a transaction and returns the new row id.
    public final long insertEvent(EventListItem item) {
        long rowId;
        RoomDatabase database = this.database;
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            EntityInsertAdapter adapter = insertAdapter;
            SupportSQLiteStatement sqliteStatement = adapter.acquire();
            try {
                adapter.bind(sqliteStatement, item);
                // executeInsert returns -1 when the OR IGNORE insert skipped the row.
                rowId = sqliteStatement.executeInsert();
            } finally {
                adapter.release(sqliteStatement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return rowId;
    }
}
