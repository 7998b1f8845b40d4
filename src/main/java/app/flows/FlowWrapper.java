/*
 * Wraps a flow so each collection passes source's values through a TransformCollector in a mode
 * fixed at construction; each collect collects source again and keeps no state.
 */
package app.flows;

import app.valnetro.settings.TransformCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes source through a TransformCollector in the given mode (12, as the repository uses it,
 * turns each list into a set; 0, as the accessibility switch uses it, turns a count into a Boolean).
 */
public final class FlowWrapper implements Flow {
    public final int mode;
    public final Flow source;

    /**
     * Mode comes first here, the reverse of ModeTransformFlow's (source, kind).
     */
    public FlowWrapper(int mode, Flow source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        Object result = source.collect(new TransformCollector(collector, mode), $completion);
        // Only the suspended marker is passed up; a finished result becomes Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
