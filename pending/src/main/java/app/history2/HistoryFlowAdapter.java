package app.history2;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.data.events.TrackedSettings;
import app.flow.EventFlow;
import app.flow.FlowCollector;
import app.valnetro.settings.EventHistoryRepository;
import app.result.UnitResult;

public final class HistoryFlowAdapter implements EventFlow {
    public final int kind;
    public final TrackedSettings repository;
    public final EventHistoryRepository dataSource;

    public HistoryFlowAdapter(TrackedSettings trackedSettings, EventHistoryRepository eventHistoryRepository, int kind) {
        this.kind = kind;
        this.repository = trackedSettings;
        this.dataSource = eventHistoryRepository;
    }

    /**
     * Kind 0 maps through ItemMapper mode 0, and any other kind through mode 2. Any result other
     * than the suspension marker becomes UnitResult.INSTANCE, so callers only ever see one of
     * those two.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object outcome;
        TrackedSettings trackedSettings = this.repository;
        switch (kind) {
            case 0:
                ItemMapper itemMapper = new ItemMapper(flowCollector, this.dataSource, 0);
                Object collected = trackedSettings.collect(itemMapper, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = UnitResult.INSTANCE;
                }
                return collected;
            default:
                ItemMapper itemMapper2 = new ItemMapper(flowCollector, this.dataSource, 2);
                outcome = trackedSettings.collect(itemMapper2, continuation);
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = UnitResult.INSTANCE;
                }
                return outcome;
        }
    }
}
