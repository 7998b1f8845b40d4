/*
 * Exposes two RoomDatabase internals to a schema delegate in another package. open stores the
 * connection and starts invalidation tracking on it; callbacks returns the registered callbacks.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Base of the app's Room databases. Their schema delegate (app.data.events.SchemaCallback) lives
 * in another package, so the open connection and the callbacks are reached through these two.
 */
public abstract class BaseDatabase extends RoomDatabase {

    public final List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    public final void open(SupportSQLiteDatabase db) {
        // Stored first, so the tracker starts against a database that is already set.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
