/*
 * Wraps the event list flow so each collection sends every emitted list through an ItemMapper that
 * also holds the repository; each collect call collects events again and keeps no state.
 */
package app.history2;

import app.valnetro.settings.EventHistoryRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The package sort: collects the event lists through ItemMapper mode 1, one row per package with
 * its counts.
 */
public final class PackageFlowAdapter implements Flow {
    /**
     * Not collected until this flow is.
     */
    public final Flow events;
    public final EventHistoryRepository dataSource;

    public PackageFlowAdapter(Flow events, EventHistoryRepository dataSource) {
        this.events = events;
        this.dataSource = dataSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collected = events.collect(new ItemMapper(flowCollector, dataSource, 1), continuation);
        // The suspended marker is passed up; a finished result becomes Unit.
        return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
    }
}
