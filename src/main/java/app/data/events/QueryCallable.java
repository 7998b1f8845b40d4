/*
 * Work units run against the Room database, where one class covers four jobs chosen by kind. It
 * can read all event columns into EventListItem objects, delete events matching a ModuleFunction
 * in a transaction, read the first column as strings, or read on/off settings into
 * OnOffSettingItem objects. Each read closes its cursor before returning the list, and finalize
 * releases the query for kinds 0, 2 and 3.
 */
package app.data.events;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The owner and statement types depend on kind: 0 and 1 take an EventDao, 2 EventRuleDao, any
 * other OnOffSettingDao. Kind 1 carries a ModuleFunction instead of a query. A mismatch fails with
 * ClassCastException.
 */
public final class QueryCallable implements Callable {
    /**
     * Chooses the branch in both call() and finalize(), so the two switches must agree on which
     * kinds hold a RoomSQLiteQuery.
     */
    public final int kind;
    public final Object owner;
    public final Object statement;

    public QueryCallable(Object owner, int kind, Object statement) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    // kind 0 reads events, 1 deletes events of a module/function, 2 reads one string column, else reads on/off settings.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The null argument passes no cancellation signal. The cursor is closed in finally
                // even if a column lookup throws.
                Cursor cursor = ((EventDao) this.owner).database.query((RoomSQLiteQuery) this.statement, null);
                ArrayList arrayList;
                try {
                    // Indexes are looked up once by name before the loop. A column missing from
                    // the result throws IllegalArgumentException, so the query must select all
                    // nine.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int moduleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "module");
                    int functionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "function");
                    int packageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "package");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int extraColumn = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
                    int badgeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "badge");
                    // Sized from the row count; no rows give an empty list, never null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // isNull is checked first so that a NULL id becomes null, not 0.
                        Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                        String module = cursor.isNull(moduleColumn) ? null : cursor.getString(moduleColumn);
                        String function = cursor.isNull(functionColumn) ? null : cursor.getString(functionColumn);
                        String packageName = cursor.isNull(packageColumn) ? null : cursor.getString(packageColumn);
                        String time = cursor.isNull(timeColumn) ? null : cursor.getString(timeColumn);
                        String value = cursor.isNull(valueColumn) ? null : cursor.getString(valueColumn);
                        String message = cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn);
                        String extra = cursor.isNull(extraColumn) ? null : cursor.getString(extraColumn);
                        String badge = cursor.isNull(badgeColumn) ? null : cursor.getString(badgeColumn);
                        arrayList.add(new EventListItem(id, module, function, packageName, time, value, message, extra, badge));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            case 1: {
                EventDao eventDao = (EventDao) this.owner;
                RoomDatabase database = eventDao.database;
                // The delete commits only once setTransactionSuccessful has run; a throw before
                // that leaves endTransaction to roll it back.
                database.beginTransaction();
                try {
                    EntityDeleteOrUpdateAdapter deleteAdapter = eventDao.deleteAdapter;
                    ModuleFunction moduleFunction = (ModuleFunction) this.statement;
                    // The shared statement is released in finally so the adapter can hand it out
                    // again after a failure.
                    SupportSQLiteStatement sqliteStatement = deleteAdapter.acquire();
                    try {
                        deleteAdapter.bind(sqliteStatement, moduleFunction);
                        sqliteStatement.executeUpdateDelete();
                    } finally {
                        deleteAdapter.release(sqliteStatement);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Cursor cursor = ((EventRuleDao) this.owner).database.query((RoomSQLiteQuery) this.statement, null);
                ArrayList arrayList;
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Reads column 0 by position, whatever its name, so the query must put the
                        // wanted string column first. NULL values stay as null list entries.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
            default: {
                // Covers kind 3 and any unlisted kind, both of which read the five onoff_setting
                // columns into OnOffSettingItem objects.
                Cursor cursor = ((OnOffSettingDao) this.owner).database.query((RoomSQLiteQuery) this.statement, null);
                ArrayList arrayList;
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int moduleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "module");
                    int functionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "function");
                    int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // As above, every column must be present in the result or the lookup throws.
                    int backupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backup");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idColumn) ? null : Integer.valueOf(cursor.getInt(idColumn));
                        String module = cursor.isNull(moduleColumn) ? null : cursor.getString(moduleColumn);
                        String function = cursor.isNull(functionColumn) ? null : cursor.getString(functionColumn);
                        String value = cursor.isNull(valueColumn) ? null : cursor.getString(valueColumn);
                        String backup = cursor.isNull(backupColumn) ? null : cursor.getString(backupColumn);
                        arrayList.add(new OnOffSettingItem(id, module, function, value, backup));
                    }
                } finally {
                    cursor.close();
                }
                return arrayList;
            }
        }
    }

    // The query kinds release their statement when collected.
    @Override
    public void finalize() throws Throwable {
        // Kind 1 holds a ModuleFunction, so it is kept out of the casts and goes to super.finalize
        // with the unlisted kinds.
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.statement).release();
                return;
            case 2:
                ((RoomSQLiteQuery) this.statement).release();
                return;
            case 3:
                ((RoomSQLiteQuery) this.statement).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
