/*
 * Continuation that resumes a suspended TransformCollector.emit: on resume it stores the result,
 * flags the label and calls emit again with itself.
 */
package app.event.sync;

import app.valnetro.settings.TransformCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendStateCapture extends ContinuationImpl {
    public final TransformCollector collector;
    public Object lastResult;
    public int label;

    public SuspendStateCapture(TransformCollector collector, Continuation $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Setting the sign bit marks a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
