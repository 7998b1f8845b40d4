/*
 * Wraps an upstream Flow so that collecting it sends every upstream value through an ItemMapper
 * holding the downstream collector and the EventHistoryRepository. Kind selects the mapper mode,
 * and a new mapper is built on each collect call, so separate collections share no mapper state.
 */
package app.history2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.valnetro.settings.EventHistoryRepository;
import kotlin.Unit;

public final class HistoryFlowAdapter implements Flow {
    public final int kind;
    public final Flow events;
    public final EventHistoryRepository dataSource;

    public HistoryFlowAdapter(Flow events, EventHistoryRepository repository, int kind) {
        this.kind = kind;
        this.events = events;
        this.dataSource = repository;
    }

    /**
     * Kind 0 maps through ItemMapper mode 0, and any other kind through mode 2. Any result other
     * than the suspension marker becomes Unit.INSTANCE, so callers only ever see one of
     * those two.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object outcome;
        switch (kind) {
            case 0:
                ItemMapper itemMapper = new ItemMapper(flowCollector, this.dataSource, 0);
                // When the upstream suspends, COROUTINE_SUSPENDED passes through unchanged and the
                // caller resumes later through continuation.
                Object collected = this.events.collect(itemMapper, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = Unit.INSTANCE;
                }
                return collected;
            default:
                // Kinds such as 1, 5 or -3 all land here with ItemMapper mode 2.
                ItemMapper itemMapper2 = new ItemMapper(flowCollector, this.dataSource, 2);
                outcome = this.events.collect(itemMapper2, continuation);
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = Unit.INSTANCE;
                }
                return outcome;
        }
    }
}
