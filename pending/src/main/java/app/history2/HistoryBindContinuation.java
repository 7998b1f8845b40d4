/*
 * Holds resumption state for BackgroundTask.execute, which receives this object as its
 * continuation, with the caller's continuation as completion.
 */
package app.history2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.tasks.BackgroundTask;

public final class HistoryBindContinuation extends ContinuationImpl {
    public int flags;
    public final BackgroundTask source;
    public Object result;

    public HistoryBindContinuation(BackgroundTask backgroundTask, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = backgroundTask;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // On resume, the value is kept in result and the sign bit of flags is set before execute
        // is re-entered.
        this.flags |= Integer.MIN_VALUE;
        return this.source.execute(this);
    }
}
