package app.data.events;

import u1.j_2;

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
        j_2 _stmt = dao.deleteBeforeStatement.a();
        // The cutoff fills the single placeholder of `time <= ?`, so an event at exactly this time
        // is deleted too.
        _stmt.e(1, time);
        try {
            dao.database.c();
            try {
                _stmt.b();
                dao.database.m();
            } finally {
                dao.database.j();
            }
        } finally {
            dao.deleteBeforeStatement.l(_stmt);
        }
        return u7.o_2.a;
    }
}
