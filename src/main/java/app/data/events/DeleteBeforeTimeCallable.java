/*
 * Deletes every event_list row whose time is at or below the given value. It runs the DAO's shared
 * delete-before statement inside a transaction and returns Unit.
 */
package app.data.events;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteBeforeTimeCallable implements Callable {

    public final EventDao dao;
    public final long time;

    public DeleteBeforeTimeCallable(EventDao dao, long time) {
        this.dao = dao;
        this.time = time;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = dao.deleteBeforeStatement.acquire();
        _stmt.bindLong(1, time);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back to the DAO even when
            // the delete or the transaction throws.
            dao.deleteBeforeStatement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
