/*
 * Holds the state of one suspended call: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and passes this object to qa.d_2.m.
 */
package app.data.events;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return qa.d_2.m(null, null, this);
    }
}
