package app.data.events;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class JoinItemsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnOffSettingDao dao;

    public JoinItemsSuspendLambda(OnOffSettingDao dao, Continuation continuation) {
        super(2, continuation);
        this.dao = dao;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JoinItemsSuspendLambda(this.dao, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List all = this.dao.getAll();
        String joined = CollectionsKt.joinToString(all, ", \n", "", "", -1, "...", null);
        return joined;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JoinItemsSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
