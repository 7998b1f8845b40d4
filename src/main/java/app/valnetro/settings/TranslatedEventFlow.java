/*
 * Collecting it collects source and, for each list emitted there, emits a translated ArrayList in
 * its place, one output per input in the same order. Each translation fetches the four mappers
 * once and skips records the event filter rejects. It builds a TranslatedEvent from each remaining
 * record and keeps those the package filter accepts.
 */
package app.valnetro.settings;

import app.data.events.ValneTroDBEvent;
import app.history.FunctionFactory;
import app.history.TranslatedEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Turns each list of event records into TranslatedEvents through the feature's mappers (package,
 * the two extras, category). The repository's event filter drops records, its package filter
 * drops packages.
 */
public final class TranslatedEventFlow implements Flow {
    public final Flow source;
    public final EventHistoryRepository repository;
    public final FunctionFactory historyModel;

    public TranslatedEventFlow(Flow source, EventHistoryRepository repository, FunctionFactory historyModel) {
        this.source = source;
        this.repository = repository;
        this.historyModel = historyModel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation $completion) {
        // Every value from source must be a List of ValneTroDBEvent. Returning emit's result lets
        // a suspension downstream suspend the source as well.
        return source.collect((FlowCollector) (value, continuation) -> collector.emit(translate((List<ValneTroDBEvent>) value), continuation), $completion);
    }

    public final ArrayList<TranslatedEvent> translate(List<ValneTroDBEvent> events) {
        Function packageMapper = historyModel.getPackageMapper();
        Function firstExtraMapper = historyModel.getFirstExtraMapper();
        Function secondExtraMapper = historyModel.getSecondExtraMapper();
        Function categoryMapper = historyModel.getCategoryMapper();
        ArrayList<TranslatedEvent> translated = new ArrayList<>();
        for (ValneTroDBEvent event : events) {
            if (!repository.eventFilter.test(event)) {
                continue;
            }
            // rowId and time are strings parsed here, so a non-numeric one throws
            // NumberFormatException and ends the collection. badge counts only when it equals on
            // exactly, and a null badge gives false.
            TranslatedEvent item = new TranslatedEvent(Integer.parseInt(event.rowId), event.module, event.function,
                    (String) packageMapper.apply(event), Long.parseLong(event.time), (String) firstExtraMapper.apply(event),
                    (String) secondExtraMapper.apply(event), "on".equals(event.badge), (String) categoryMapper.apply(event));
            // The package filter tests the translated item, so it sees the mapped package rather
            // than the raw record.
            if (repository.packageFilter.test(item)) {
                translated.add(item);
            }
        }
        return translated;
    }
}
