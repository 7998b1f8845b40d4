/*
 * Holds resumption state for TransformCollector.invoke, with the collector in repository and the
 * caller's continuation as completion.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.valnetro.settings.TransformCollector;

public final class HistorySaveContinuation extends ContinuationImpl {
    public int flags;
    public final TransformCollector repository;
    public Object result;

    public HistorySaveContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.repository = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value, sets the sign bit of flags, then re-enters invoke with a null
        // first argument.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
