package app.history2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.history.HistoryViewItemQuery;
import app.history.TranslatedEvent;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class HistoryCheckedContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public Set hiddenPackages;
    public final HistoryViewItemQuery query;

    public HistoryCheckedContinuation(HistoryViewItemQuery query, Continuation continuation) {
        super(3, continuation);
        this.query = query;
    }

    /**
     * Items and hiddenPackages must be set before this runs. Every event's hidden flag is
     * overwritten. Hidden events are then removed in place when the query hides them, so items must
     * be mutable. The same list is returned.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // Flags each event whose package name is contained in hiddenPackages
        for (TranslatedEvent event : (List<TranslatedEvent>) this.items) {
            event.hidden = this.hiddenPackages.contains(event.packageName);
        }
        if (this.query.isHidden) {
            this.items.removeIf(new HistoryHiddenPredicate());
        }
        return this.items;
    }

    /**
     * Each call gets a fresh instance, so items and hiddenPackages never carry over between calls.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        List list = (List) first;
        Set set = (Set) second;
        HistoryCheckedContinuation continuation = new HistoryCheckedContinuation(this.query, (Continuation) third);
        continuation.items = list;
        continuation.hiddenPackages = set;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
