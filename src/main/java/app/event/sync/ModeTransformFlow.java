/*
 * Wraps a flow so that every collection sends source's values through a TransformCollector on
 * their way to the downstream collector. The kind given at construction fixes that collector's
 * mode. Each collect call collects source again and keeps nothing between calls, so one instance
 * can be collected more than once.
 */
package app.event.sync;

import app.valnetro.settings.TransformCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Passes source through a TransformCollector in mode 2, 3 or 4 for kind 0, 1 or any other kind.
 */
public final class ModeTransformFlow implements Flow {
    /**
     * Read on every collect. For example, SwitchState passes 2, which takes the default branch and
     * so mode 4.
     */
    public final int flowKind;
    public final Flow source;

    /**
     * The order is source then kind, the reverse of FlowWrapper's (mode, source).
     */
    public ModeTransformFlow(Flow source, int kind) {
        this.flowKind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        // Only the mode differs between the branches.
        switch (flowKind) {
            case 0:
                {
                    TransformCollector transformCollector = new TransformCollector(collector, 2);
                    Object result = source.collect(transformCollector, $completion);
                    // The suspended marker is passed up; any other result of collect becomes Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    TransformCollector transformCollector = new TransformCollector(collector, 3);
                    Object result = source.collect(transformCollector, $completion);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Negative kinds, and any kind above 1, land here.
            default:
                {
                    TransformCollector transformCollector = new TransformCollector(collector, 4);
                    Object result = source.collect(transformCollector, $completion);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
