/*
 * Supplies one feature's event history for display. The constructor reads module, function and
 * extra type from the history model's scenario, and builds package and event filters and a rule
 * flow. It then wires a Room query for that module and function over the last seven days, newest
 * first. The query runs on the triple's second dispatcher and the mode transform on its third, and
 * the result goes to TranslatedEventFlow along with this repository. toHistoryEntries turns
 * translated events into header and event rows.
 */
package app.valnetro.settings;

import android.text.format.DateUtils;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.data.events.EventDao;
import app.data.events.QueryCallable;
import app.data.events.EventRuleDao;
import app.history2.HistoryFilterPredicate;
import app.detail.TimeStringProvider;
import app.event.sync.ModeTransformFlow;
import app.flows.FlowWrapper;
import app.history.FunctionFactory;
import app.history.HistoryViewItem;
import app.historylist.HistoryItemType;
import app.history.TranslatedEvent;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


public final class EventHistoryRepository {
    public final TimeStringProvider timeStrings;
    public final HistoryFilterPredicate packageFilter;
    public final HistoryFilterPredicate eventFilter;
    public final FlowWrapper hiddenPackages;
    /**
     * Holds 0, 1 or 3 after construction, and is copied into every event row.
     */
    public final int extraType;
    public final String module;
    public final String featureName;
    public final TranslatedEventFlow eventFlow;

    public EventHistoryRepository(TimeStringProvider timeStrings, FunctionFactory historyModel,
                           Triple eventFlowProvider, EventRuleDao eventRuleDao) {
        this.timeStrings = timeStrings;

        // Extra types 0, 1 and 3 are kept; 2 and any other value fall back to 0.
        int extraType;
        switch (historyModel.getScenario().extraType) {
            case 0:
                extraType = 0;
                break;
            case 1:
                extraType = 1;
                break;
            case 3:
                extraType = 3;
                break;
            default:
                extraType = 0;
                break;
        }
        this.extraType = extraType;

        this.module = historyModel.getScenario().module;
        this.featureName = historyModel.getScenario().function;
        // The package and event filters over the same history model.
        this.packageFilter = new HistoryFilterPredicate(0, historyModel);
        this.eventFilter = new HistoryFilterPredicate(1, historyModel);

        Flow ruleFlow = eventRuleDao.getRules(this.module, this.featureName);
        // Flow of rules for the same module and function pair that the event query uses.
        this.hiddenPackages = new FlowWrapper(12, ruleFlow);

        // Start of the window is now minus 604,800,000 ms (seven days), fixed when the repository
        // is built, so the bound stays the same for the life of this instance.
        long sevenDaysAgo = System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS;
        EventDao eventDao = (EventDao) eventFlowProvider.getFirst();

        // The three placeholders are bound by position below, so bind indexes 1, 2 and 3 must
        // follow time, module and function as they appear in the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_list WHERE time >= ? AND module = ? AND function = ? ORDER BY time DESC", 3);
        query.bindLong(1, sevenDaysAgo);
        query.bindString(2, this.module);
        query.bindString(3, this.featureName);
        // Room re-runs the query and emits a fresh list whenever the event_list table is
        // invalidated by a write.
        String[] tables = {"event_list"};
        QueryCallable callable = new QueryCallable(eventDao, 0, query);
        Flow rows = CoroutinesRoom.createFlow(eventDao.database, false, tables, callable);
        // flowOn changes only the upstream context: the Room query runs on the second dispatcher,
        // and the next flowOn moves ModeTransformFlow onto the third, leaving collection on the
        // caller's context.
        Flow queryFlow = FlowKt.flowOn(rows, (CoroutineDispatcher) eventFlowProvider.getSecond());
        Flow mappedFlow = FlowKt.flowOn(new ModeTransformFlow(queryFlow, 1), (CoroutineDispatcher) eventFlowProvider.getThird());
        // Passes this from inside the constructor; every field except eventFlow is already
        // assigned here, so TranslatedEventFlow can read them.
        this.eventFlow = new TranslatedEventFlow(mappedFlow, this, historyModel);
    }

    /**
     * A header row (view type 2) opens the list and is added whenever firstExtra (null read as
     * empty) differs from the previous event's, so input must be grouped by it; a repeated group
     * that is not adjacent gets a second header.
     */
    public final ArrayList toHistoryEntries(ArrayList translatedEvents) {
        ArrayList entries = new ArrayList<>();
        // Starts empty, but the first event still gets a header because entries is empty at that
        // point.
        String lastStringExtra = "";

        for (TranslatedEvent event : (ArrayList<TranslatedEvent>) translatedEvents) {
            // For firstExtra values A, A, null, B this yields header A, event, event, header "",
            // event, header B, event; null and "" fall into the same group.
            boolean isExtraChanged = entries.isEmpty() || !Intrinsics.areEqual(lastStringExtra, event.firstExtra != null ? event.firstExtra : "");
            String category = event.category;
            String firstExtra = event.firstExtra;
            if (isExtraChanged) {
                lastStringExtra = firstExtra != null ? firstExtra : "";
                String headerText = firstExtra != null ? firstExtra : "";
                // Header rows put the group text in the slot that event rows use for the formatted
                // time, take the category of the event that opens the group, and have no package
                // or time.
                entries.add(new HistoryViewItem(HistoryItemType.HEADER.viewType, this.module, this.featureName, null, 0L, 0, null, null, headerText, 0, 0, category, false, 5880));
            }
            String firstExtraText = firstExtra != null ? firstExtra : "";
            String secondExtra = event.secondExtra != null ? event.secondExtra : "";
            long timestamp = event.timestamp;
            String formattedTime = this.timeStrings.formatTimestamp(timestamp);
            // Null extras become "", the timestamp is formatted by timeStrings, and the badged
            // flag fills two int slots with 1 or 0.
            entries.add(new HistoryViewItem(HistoryItemType.EVENT.viewType, this.module, this.featureName, event.packageName, timestamp, this.extraType, firstExtraText, secondExtra, formattedTime, event.badged ? 1 : 0, event.badged ? 1 : 0, category, event.hidden));
        }
        return entries;
    }
}
