/*
 * Holds resumption state for FlowTransformer.emit, with the caller's continuation as completion.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.operators.FlowTransformer;

public final class HistoryClearContinuation extends ContinuationImpl {
    public int flags;
    public final FlowTransformer source;
    public Object result;

    public HistoryClearContinuation(FlowTransformer flowTransformer, Continuation continuation) {
        super(continuation);
        this.source = flowTransformer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value, sets the sign bit of flags, then re-enters emit with a null
        // first argument and this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
