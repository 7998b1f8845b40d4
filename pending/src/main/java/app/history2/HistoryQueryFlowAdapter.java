package app.history2;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.data.events.TrackedSettings;
import app.flow.EventFlow;
import app.flow.FlowCollector;
import app.valnetro.settings.EventHistoryRepository;
import app.history.HistoryViewItemQuery;
import app.result.UnitResult;

public final class HistoryQueryFlowAdapter implements EventFlow {
    public final int kind;
    public final EventHistoryRepository dataSource;
    public final HistoryViewItemQuery model;
    public final TrackedSettings repository;

    public HistoryQueryFlowAdapter(TrackedSettings trackedSettings, EventHistoryRepository eventHistoryRepository, HistoryViewItemQuery historyViewItemQuery, int kind) {
        this.kind = kind;
        this.repository = trackedSettings;
        this.dataSource = eventHistoryRepository;
        this.model = historyViewItemQuery;
    }

    /**
     * Kind 0 builds sections with SectionBuilder mode 0, and any other kind with mode 1, over the
     * same repository, data source and query. Any result other than the suspension marker becomes
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object outcome;
        TrackedSettings trackedSettings = this.repository;
        switch (this.kind) {
            case 0:
                SectionBuilder sectionBuilder = new SectionBuilder(flowCollector, this.dataSource, this.model, 0);
                Object collected = trackedSettings.collect(sectionBuilder, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collected = UnitResult.INSTANCE;
                }
                return collected;
            default:
                SectionBuilder sectionBuilder2 = new SectionBuilder(flowCollector, this.dataSource, this.model, 1);
                outcome = trackedSettings.collect(sectionBuilder2, continuation);
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    outcome = UnitResult.INSTANCE;
                }
                return outcome;
        }
    }
}
