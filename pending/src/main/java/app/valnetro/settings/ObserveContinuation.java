package app.valnetro.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public Object value;
    public int state;
    public final TransformCollector collector;

    public ObserveContinuation(TransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the value, sets the sign bit of state, and re-enters emit with a null argument.
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
