/*
 * Runs the history view models over in-memory Room databases, with their real repositories. setUp
 * fills one event table with three callmode events and one ringermode event, each a few minutes
 * old. Each view model goes into a shared ViewModelStore, and clearing that store runs the models'
 * clean-up. The tests read either the published rows or the table itself through raw SQL. await
 * polls until a value matches, because queries finish on the IO and default dispatchers.
 */
package app.event.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import app.util.ContextHolder;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;

import app.data.events.EventDao;
import app.data.events.EventListItem;
import app.data.events.EventRuleDao;
import app.detail.EventsModel;
import app.detail.PackageInfoProvider;
import app.detail.TimeStringProvider;
import app.history.HistoryViewItem;
import app.history2.HistoryScenario;
import app.time.TimeHelper;
import app.ui.WakeupViewModel;
import app.valnetro.settings.EventHistoryRepository;

import callmode.CallModeMapper;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase;
import com.samsung.android.app.valnetro.main.features.callmode.CallModeHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import settings.SettingsRepository;

import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static testutil.TestHelpers.await;

/** The call mode history view model, built with the real repositories over real databases. */
@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {
    Context context;
    MainDatabase main;
    EventDao events;
    EventRuleDao rules;
    /**
     * Clearing this store is the only route to onCleared in these tests, both in tearDown and in
     * the closing-screen tests.
     */
    ViewModelStore store = new ViewModelStore();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        main = Room.inMemoryDatabaseBuilder(context, MainDatabase.class).allowMainThreadQueries().build();
        rules = Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class).allowMainThreadQueries().build().eventRuleDao();
        events = main.eventDao();
        long now = System.currentTimeMillis();
        // The two a.app events and the one b.app event between them make by-time order (a, b, a)
        // differ from by-package order (a, b).
        events.insertEvent(event("callmode", "a.app", now - 60_000L));
        events.insertEvent(event("callmode", "b.app", now - 120_000L));
        events.insertEvent(event("callmode", "a.app", now - 180_000L));
        // A different function, so each test can check that call mode work leaves this row alone.
        events.insertEvent(event("ringermode", "c.app", now - 60_000L));
    }

    @After
    public void tearDown() {
        store.clear();
    }

    static EventListItem event(String function, String pkg, long time) {
        return new EventListItem(null, "AudioService", function, pkg, String.valueOf(time), "1", "", "", "on");
    }

    /**
     * Builds a fresh view model over the same DAOs each time it is called. A second call can
     * therefore read back what the first one stored, such as the sort state.
     */
    CallModeHistoryViewModel viewModel() {
        TimeStringProvider time = new TimeStringProvider(new TimeHelper(context),
                new PackageInfoProvider(context, Dispatchers.getMain(), Dispatchers.getMain()));
        EventHistoryRepository repository = new EventHistoryRepository(time, new CallModeMapper(new ContextHolder(context, 0)),
                new Triple(events, Dispatchers.getIO(), Dispatchers.getDefault()), rules);
        CallModeHistoryViewModel vm = new CallModeHistoryViewModel(new EventsModel(events, Dispatchers.getIO()), new ContextHolder(context, 0),
                HistoryScenario.CALL_MODE_HISTORY, repository, Dispatchers.getMain(), Dispatchers.getDefault(), time, rules,
                Dispatchers.getIO(), true, new ContextHolder(context, 0));
        // The key grows with the store's size, so a second view model gets its own key and does
        // not replace the first.
        store.put("vm" + store.keys().size(), vm);
        // An observer keeps the LiveData active. Without one, itemsSelector would not compute its
        // value and rows would stay empty.
        vm.itemsSelector.observeForever(items -> { });
        return vm;
    }

    /** The rows on screen but the day headers, as viewType:package, dimmed rows marked with a star. */
    static List<String> rows(ValneTroBaseViewModel vm) {
        List<String> out = new ArrayList<>();
        List<HistoryViewItem> items = vm.itemsSelector.getValue();
        // A null value is read as an empty list, so await keeps polling instead of throwing.
        for (HistoryViewItem item : items == null ? List.<HistoryViewItem>of() : items) {
            // View type 2 marks day headers and is skipped. A dimmed row gets a star, so
            // "3:b.app*" is a hidden package that is being shown.
            if (item.viewType != 2) out.add(item.viewType + ":" + item.packageName + (item.dimmed ? "*" : ""));
        }
        return out;
    }

    List<String> column(String sql) {
        List<String> out = new ArrayList<>();
        // Reads the first column of every result row, in cursor order, from the main database.
        try (Cursor c = main.getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test
    public void publishesItsFeatureRowsAndRequeriesOnASortChangeThatItKeeps() throws Exception {
        CallModeHistoryViewModel vm = viewModel();
        await(List.of("3:a.app", "3:b.app", "3:a.app"), () -> rows(vm));
        assertEquals(false, vm.isLoading.getValue());

        vm.setSortState(SortState.SORT_BY_PACKAGE);
        // Sorting by package merges the two a.app events into one row, and the view type changes
        // from 3 to 5.
        await(List.of("5:a.app", "5:b.app"), () -> rows(vm));
        // A newly built view model starts with the chosen sort, which shows the choice outlives
        // the instance that made it.
        assertEquals(SortState.SORT_BY_PACKAGE, viewModel().sortState);
    }

    @Test
    public void longPressHidesAPackageAndShowingHiddenAppsDimsIt() throws Exception {
        CallModeHistoryViewModel vm = viewModel();
        await(List.of("3:a.app", "3:b.app", "3:a.app"), () -> rows(vm));
        // The raw list still holds the day header that rows leaves out, so index 2 is the b.app
        // row.
        HistoryViewItem b = (HistoryViewItem) vm.itemsSelector.getValue().get(2);

        vm.setPackageHidden(b, true);
        await(List.of("3:a.app", "3:a.app"), () -> rows(vm));
        // With hidden apps no longer filtered out, the reload brings b.app back dimmed instead of
        // dropping it.
        vm.hideHiddenApps = false;
        vm.reloadQuery();
        await(List.of("3:a.app", "3:b.app*", "3:a.app"), () -> rows(vm));

        vm.setPackageHidden(b, false);
        await(List.of("3:a.app", "3:b.app", "3:a.app"), () -> rows(vm));
    }

    @Test
    public void clearingTheFeatureDeletesOnlyItsRows() throws Exception {
        viewModel().clearHistory();
        // Only ringermode survives, so clearing deleted every callmode event and nothing else.
        await(List.of("ringermode"), () -> column("SELECT function FROM event_list"));
    }

    @Test
    public void closingTheScreenResetsOnlyItsBadges() throws Exception {
        viewModel();
        // Clearing the store runs onCleared, which sets the badge of every callmode row to off.
        // The ringermode row keeps on, and ORDER BY function lists callmode first.
        store.clear();
        await(List.of("callmode:off", "callmode:off", "callmode:off", "ringermode:on"),
                () -> column("SELECT function || ':' || badge FROM event_list ORDER BY function"));
    }

    @Test
    public void clearedWakeupViewModelStopsObservingAndResetsTheSwitchStatus() {
        TimeStringProvider time = new TimeStringProvider(new TimeHelper(context),
                new PackageInfoProvider(context, Dispatchers.getMain(), Dispatchers.getMain()));
        SettingsRepository settings = new SettingsRepository(context);
        EventHistoryRepository repository = new EventHistoryRepository(time, () -> HistoryScenario.SCREEN_WAKE_UP_HISTORY,
                new Triple(events, Dispatchers.getIO(), Dispatchers.getDefault()), rules);
        store.put("wakeup", new WakeupViewModel(new SavedStateHandle(), new EventsModel(events, Dispatchers.getIO()), new ContextHolder(context, 0), settings,
                () -> HistoryScenario.SCREEN_WAKE_UP_HISTORY, repository, Dispatchers.getMain(), Dispatchers.getDefault(), time, rules,
                Dispatchers.getIO(), true, new ContextHolder(context, 0)));
        // While the wake-up view model lives, it observes the settings' timestamp LiveData.
        settings.setWakeupUiSwitchStatus(true);
        assertTrue(settings.wakeupTimestamp.hasObservers());

        store.clear();
        // Clearing the view model removes that observer and sets the switch status back to false.
        assertFalse(settings.wakeupTimestamp.hasObservers());
        assertFalse(settings.wakeupUiSwitchStatus);
    }
}
