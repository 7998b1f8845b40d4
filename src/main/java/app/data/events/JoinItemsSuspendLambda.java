/*
 * Coroutine body that reads every onoff_setting row through the DAO and joins the rows into one
 * string. create makes a new instance bound to the same DAO, and invoke runs create and then
 * invokeSuspend with Unit.
 */
package app.data.events;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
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
    public final Continuation create(Object value, Continuation continuation) {
        return new JoinItemsSuspendLambda(this.dao, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List all = this.dao.getAll();
        // Rows are separated by a comma and a newline, with no prefix or suffix, and each row is
        // rendered with its toString. A limit of -1 means no truncation, so "..." never appears.
        // An empty table gives "".
        return CollectionsKt.joinToString(all, ", \n", "", "", -1, "...", null);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((JoinItemsSuspendLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
