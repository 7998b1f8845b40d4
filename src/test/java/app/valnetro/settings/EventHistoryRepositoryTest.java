/*
 * Builds call mode history rows from an in-memory event table and a table of hidden-package rules,
 * then checks the lists that the history adapters make for the time, package, package-detail and
 * extra sorts. setUp writes six events around today's midnight. checked combines the repository's
 * event flow with its hidden packages under a query, each adapter turns that flow into rows, and
 * rows takes the first list emitted. texts flattens each row into a string so that a whole list
 * can be compared at once.
 */
package app.valnetro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.util.ContextHolder;
import androidx.room.Room;

import app.data.events.EventDao;
import app.data.events.EventListItem;
import app.data.events.EventRuleDao;
import app.detail.PackageInfoProvider;
import app.detail.TimeStringProvider;
import app.history.HistorySort;
import app.history.HistoryViewItem;
import app.history.HistoryViewItemQuery;
import app.history.TranslatedEvent;
import app.history2.HistoryCheckedContinuation;
import app.history2.HistoryFlowAdapter;
import app.history2.HistoryQueryFlowAdapter;
import app.time.TimeHelper;

import callmode.CallModeMapper;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.history2.PackageFlowAdapter;

/** Call mode history rows, built as the history view models build them. */
@RunWith(RobolectricTestRunner.class)
public class EventHistoryRepositoryTest {
    static final long MINUTE = 60_000L;
    static final long DAY = 86_400_000L;

    MainDatabase main;
    PersonalDatabase personal;
    EventHistoryRepository repository;
    EventRuleDao rules;
    long threeDaysAgo;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        main = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
        personal = Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class).allowMainThreadQueries().build();
        EventDao events = main.eventDao();
        rules = personal.eventRuleDao();
        // Only the hour and minute are set to zero, so today keeps its current seconds and
        // milliseconds and falls within the first minute after midnight. The offsets below stay
        // inside their days.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        long today = calendar.getTimeInMillis();
        // This is today minus three days plus twelve hours, around noon three days back. It is
        // outside Today and Yesterday, so it gets a full-date header.
        threeDaysAgo = today - 3 * DAY + 12 * 60 * MINUTE;
        events.insertEvent(event("b.app", today + MINUTE, "0", "on"));
        events.insertEvent(event("a.app", today + 2 * MINUTE, "2", "on"));
        // Twelve hours before today's midnight falls on yesterday, and this event's badge is off.
        events.insertEvent(event("a.app", today - 12 * 60 * MINUTE, "2", "off"));
        events.insertEvent(event("c.app", threeDaysAgo, "1", "on"));
        // At eight days old, this event is outside the last seven days and appears in no expected
        // list.
        events.insertEvent(event("old.app", System.currentTimeMillis() - 8 * DAY, "1", "on"));
        // This ringermode event for d.app appears in no expected list, because these lists show
        // only callmode events.
        events.insertEvent(new EventListItem(null, "AudioService", "ringermode", "d.app", String.valueOf(today), "1", "", "", "on"));
        TimeStringProvider time = new TimeStringProvider(new TimeHelper(context), new PackageInfoProvider(context, Dispatchers.getUnconfined(), Dispatchers.getUnconfined()));
        repository = new EventHistoryRepository(time, new CallModeMapper(new ContextHolder(context, 0)),
                new Triple(events, Dispatchers.getDefault(), Dispatchers.getIO()), rules);
    }

    @After
    public void tearDown() {
        main.close();
        personal.close();
    }

    static EventListItem event(String pkg, long time, String mode, String badge) {
        return new EventListItem(null, "AudioService", "callmode", pkg, String.valueOf(time), mode, "", "", badge);
    }

    /**
     * The same filter string goes into both the second and the fourth constructor arguments.
     */
    HistoryViewItemQuery query(HistorySort sort, boolean hideHidden, String filter) {
        return new HistoryViewItemQuery(sort, filter, hideHidden, filter);
    }

    Flow checked(HistoryViewItemQuery query) {
        // HistoryCheckedContinuation is the transform for combine, so each list is rebuilt from
        // the latest events and hidden packages together.
        return FlowKt.combine(repository.eventFlow, repository.hiddenPackages, new HistoryCheckedContinuation(query, null));
    }

    static List<HistoryViewItem> rows(Flow adapter) throws InterruptedException {
        // Blocks until the adapter flow emits its first list and returns it. The unchecked cast
        // depends on the adapters emitting lists of HistoryViewItem.
        return (List<HistoryViewItem>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(adapter, c));
    }

    static List<String> texts(List<HistoryViewItem> rows) {
        List<String> out = new ArrayList<>();
        for (HistoryViewItem row : rows) {
            // Rows of view type 2 or 8 are printed by their summary. All other rows are printed as
            // package/firstExtra/newEventCount, for example 3:a.app/In call/1.
            out.add(row.viewType + ":" + (row.viewType == 2 || row.viewType == 8 ? row.summary : row.packageName + "/" + row.firstExtra + "/" + row.newEventCount));
        }
        return out;
    }

    @Test
    public void timeSortGivesDayHeadersAndTheLastSevenDaysNewestFirst() throws Exception {
        String older = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(threeDaysAgo));
        List<HistoryViewItem> rows = rows(new HistoryFlowAdapter(checked(query(HistorySort.TIMESTAMP, false, "")), repository, 0));
        // Within a day the newest row comes first: a.app at today plus two minutes comes before
        // b.app at today plus one minute. Modes 2, 0 and 1 show as In call, Normal and Ringing,
        // and a badge of on gives a new count of 1 while off gives 0.
        assertEquals(List.of("2:Today", "3:a.app/In call/1", "3:b.app/Normal/1", "2:Yesterday", "3:a.app/In call/0",
                "2:" + older, "3:c.app/Ringing/1"), texts(rows));
        assertTrue(rows.get(1).hasFirstExtra);
    }

    @Test
    public void packageSortCountsPerPackageAndPackageDetailListsOnePackage() throws Exception {
        Flow events = checked(query(HistorySort.PACKAGE, false, ""));
        List<HistoryViewItem> packages = rows(new PackageFlowAdapter(events, repository));
        // There is one row per package. a.app has two events but only one with badge on, so its
        // new count is 1 and its eventCount is 2.
        assertEquals(List.of("5:a.app//1", "5:b.app//1", "5:c.app//1"), texts(packages));
        assertEquals(2, packages.get(0).eventCount);

        HistoryViewItemQuery detail = query(HistorySort.PACKAGE_DETAIL, false, "a.app");
        // The detail query filters on a.app and lists both of its events, newest first, under a
        // single type-8 row whose summary is empty.
        assertEquals(List.of("8:", "9:a.app/In call/1", "9:a.app/In call/0"),
                texts(rows(new HistoryQueryFlowAdapter(checked(detail), repository, detail, 0))));
    }

    @Test
    public void extraSortGroupsRowsUnderOneHeaderPerExtra() throws Exception {
        List<HistoryViewItem> rows = rows(new HistoryFlowAdapter(checked(query(HistorySort.EXTRA, false, "")), repository, 1));
        // Each extra gets one header followed by its rows, and within a group the newest row comes
        // first.
        assertEquals(List.of("2:In call", "3:a.app/In call/1", "3:a.app/In call/0", "2:Normal", "3:b.app/Normal/1",
                "2:Ringing", "3:c.app/Ringing/1"), texts(rows));
    }

    @Test
    public void eventsWithoutAnExtraShareTheOneHeaderThatOpensTheList() {
        ArrayList<TranslatedEvent> events = new ArrayList<>();
        for (String extra : new String[]{"", null, null}) {
            events.add(new TranslatedEvent(events.size(), "AudioService", "callmode", "a.app", 1000L, extra, null, false, ""));
        }
        // Empty and null extras both print as empty text. A null printed by Java concatenation
        // would show as the word null, so firstExtra comes back empty, and all three events share
        // one opening header.
        assertEquals(List.of("2:", "3:a.app//0", "3:a.app//0", "3:a.app//0"), texts(repository.toHistoryEntries(events)));
    }

    @Test
    public void packageInTheRulesIsMarkedHiddenAndDroppedWhenHiding() throws Exception {
        rules.setHidden("AudioService", "callmode", "b.app", true);
        List<HistoryViewItem> shown = rows(new HistoryFlowAdapter(checked(query(HistorySort.TIMESTAMP, false, "")), repository, 0));
        // Index 2 is b.app under Today, which is dimmed because its package is marked hidden in
        // the rules; a.app at index 1 is not dimmed.
        assertTrue(shown.get(2).dimmed);
        assertFalse(shown.get(1).dimmed);
        List<HistoryViewItem> hidden = rows(new HistoryFlowAdapter(checked(query(HistorySort.TIMESTAMP, true, "")), repository, 0));
        // With hiding on, b.app's row is dropped and the remaining rows keep their order.
        assertEquals(List.of("2:Today", "3:a.app/In call/1", "2:Yesterday", "3:a.app/In call/0",
                "2:" + DateFormat.getDateInstance(DateFormat.FULL).format(new Date(threeDaysAgo)), "3:c.app/Ringing/1"), texts(hidden));
    }
}
