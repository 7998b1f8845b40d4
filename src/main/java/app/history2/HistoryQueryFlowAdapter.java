/*
 * Flow wrapper that, on each collect, wraps the downstream collector in a fresh SectionBuilder
 * holding the EventHistoryRepository and HistoryViewItemQuery, then collects the upstream events
 * into it. Kind picks the builder mode, and no builder is reused between collect calls.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.valnetro.settings.EventHistoryRepository;
import app.history.HistoryViewItemQuery;
import kotlin.Unit;

public final class HistoryQueryFlowAdapter implements Flow {
    public final int kind;
    public final EventHistoryRepository dataSource;
    public final HistoryViewItemQuery query;
    public final Flow events;

    public HistoryQueryFlowAdapter(Flow events, EventHistoryRepository repository, HistoryViewItemQuery query, int kind) {
        this.kind = kind;
        this.events = events;
        this.dataSource = repository;
        this.query = query;
    }

    /**
     * Kind 0 builds sections with SectionBuilder mode 0, and any other kind with mode 1, over the
     * same events, data source and query. Any result other than the suspension marker becomes
     * Unit.INSTANCE.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object outcome;
        switch (this.kind) {
            case 0:
                SectionBuilder sectionBuilder = new SectionBuilder(flowCollector, this.dataSource, this.query, 0);
                // A COROUTINE_SUSPENDED result passes through unchanged, so the caller suspends
                // and is resumed through continuation.
                Object collected = this.events.collect(sectionBuilder, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = Unit.INSTANCE;
                }
                return collected;
            default:
                // Every kind other than 0, negatives included, selects mode 1.
                SectionBuilder sectionBuilder2 = new SectionBuilder(flowCollector, this.dataSource, this.query, 1);
                outcome = this.events.collect(sectionBuilder2, continuation);
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = Unit.INSTANCE;
                }
                return outcome;
        }
    }
}
