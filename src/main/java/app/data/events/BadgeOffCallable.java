/*
 * Turns off the badge of events that match a module and a function by running the DAO's shared
 * prepared update statement inside a transaction. It returns Kotlin's Unit, so it fits a caller
 * that expects a Unit result.
 */
package app.data.events;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BadgeOffCallable implements Callable {

    public final EventDao dao;
    public final String module;
    public final String function;

    public BadgeOffCallable(EventDao dao, String module, String function) {
        this.dao = dao;
        this.module = module;
        this.function = function;
    }

    // Sets the badge of the matching events to "off".
    @Override
    public final Object call() {
        // The statement is pooled by the DAO; it must be acquired before binding and released
        // afterwards, or the DAO cannot hand it out again.
        SupportSQLiteStatement _stmt = dao.setBadgeStatement.acquire();
        // Index 1 is the badge; 2 and 3 follow module and function in the WHERE clause of
        // UpdateStatement kind 0.
        _stmt.bindString(1, "off");
        // A null module or function is bound as SQL NULL instead of being passed to bindString.
        if (module == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, module);
        }
        if (function == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, function);
        }
        // The outer finally runs whether or not the transaction steps throw, so the statement is
        // always passed back.
        try {
            dao.database.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped, and endTransaction
                // rolls the change back.
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.setBadgeStatement.release(_stmt);
        }
        // Unit.INSTANCE is the only value a Unit result can hold.
        return Unit.INSTANCE;
    }
}
