/*
 * Runs the dao's shared delete-all statement inside a database transaction and returns
 * Unit.INSTANCE, the Kotlin Unit value, as its Callable result.
 */
package app.util;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.events.EventDao;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes every event_list row (the dao's deleteAllStatement) in one transaction. Its one caller
 * passes kind 1.
 */
public final class CleanupCallable implements Callable {

    public final int kind;
    public final EventDao dao;

    public CleanupCallable(int kind, EventDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        // The statement is acquired before the transaction begins, and the outer finally releases
        // it even when the delete or the commit throws.
        SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // The transaction is marked successful only after the delete returns, so an
                // exception skips this line and endTransaction rolls the delete back.
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteAllStatement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
