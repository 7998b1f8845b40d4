package app.data.events;

import java.util.List;

import xa.t_2;

public final class JoinItemsSuspendLambda extends a8.g_2 implements h8.c {
    public final OnOffSettingDao dao;

    public JoinItemsSuspendLambda(OnOffSettingDao dao, y7.d_2 continuation) {
        super(2, continuation);
        this.dao = dao;
    }

    @Override
    public final y7.d_2 d(Object obj, y7.d_2 continuation) {
        return new JoinItemsSuspendLambda(this.dao, continuation);
    }

    @Override
    public final Object k(Object result) {
        z7.a_2 coroutineSingletons = z7.a_2.COROUTINE_SUSPENDED;
        q9.a_2.f0(result);
        List all = this.dao.getAll();
        String joined = v7.l_2.X(all, ", \n", null, null, null, 62);
        return joined;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        return ((JoinItemsSuspendLambda) d((t_2) obj, (y7.d_2) obj2)).k(u7.o_2.a);
    }
}
