/*
 * Holds resumption state for ItemMapper.process, with the caller's continuation as completion.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryRefreshContinuation extends ContinuationImpl {
    public int flags;
    public final ItemMapper source;
    public Object result;

    public HistoryRefreshContinuation(ItemMapper itemMapper, Continuation continuation) {
        super(continuation);
        this.source = itemMapper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Keeps the resumed value in result, sets the sign bit of flags, then calls process again
        // with a null item.
        this.flags |= Integer.MIN_VALUE;
        return this.source.process(null, this);
    }
}
