/*
 * Holds resumption state for SectionBuilder.process, with the caller's continuation as completion.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryDeleteContinuation extends ContinuationImpl {
    public int flags;
    public final SectionBuilder repository;
    public Object result;

    public HistoryDeleteContinuation(SectionBuilder sectionBuilder, Continuation continuation) {
        super(continuation);
        this.repository = sectionBuilder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Stores the resumed value and sets the sign bit of flags before re-entering process with
        // a null item.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.process(null, this);
    }
}
