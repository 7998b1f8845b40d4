package app.data.events;

import u1.j_2;

import java.util.concurrent.Callable;

public final class DisableRuleCallable implements Callable {

    public final EventDao dao;
    public final String module;
    public final String function;

    public DisableRuleCallable(EventDao dao, String module, String function) {
        this.dao = dao;
        this.module = module;
        this.function = function;
    }

    // Sets the badge of the matching events to "off".
    @Override
    public final Object call() {
        j_2 _stmt = dao.setBadgeStatement.a();
        // Index 1 is the badge; 2 and 3 follow module and function in the WHERE clause of
        // UpdateStatement kind 0.
        _stmt.j("off", 1);
        if (module == null) {
            _stmt.i(2);
        } else {
            _stmt.j(module, 2);
        }
        if (function == null) {
            _stmt.i(3);
        } else {
            _stmt.j(function, 3);
        }
        // The outer finally runs whether or not the transaction steps throw, so the statement is
        // always passed back.
        try {
            dao.database.c();
            try {
                _stmt.b();
                dao.database.m();
            } finally {
                dao.database.j();
            }
        } finally {
            dao.setBadgeStatement.l(_stmt);
        }
        return u7.o_2.a;
    }
}
