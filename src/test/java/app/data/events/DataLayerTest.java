/*
 * Exercises the Room databases in memory: the schema and its validation callback, duplicate event
 * inserts, purging by time, badge updates, the update and delete adapter, on/off setting lookups,
 * and personal event rules. Each test builds its own database with main-thread queries allowed, so
 * no state carries over between tests. Results are checked by raw SQL through column, which
 * collects the first column of every row as strings.
 */
package app.data.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase_Impl;
import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 86_400_000L;

    MainDatabase main() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDatabase.class)
                .allowMainThreadQueries().build();
    }

    /**
     * A null id lets the database assign one, as the ids 1 and 2 used later show. The time is
     * stored as its decimal string, so 1000L becomes "1000", and the last field is the badge, set
     * to on.
     */
    static EventListItem event(String module, String function, String pkg, long time) {
        return new EventListItem(null, module, function, pkg, String.valueOf(time), "v", "m", "x", "on");
    }

    /**
     * The cursor is closed by try-with-resources; an empty result gives an empty list, and
     * getString(0) returns null for a NULL cell.
     */
    static List<String> column(SupportSQLiteDatabase db, String sql) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.query(sql)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test
    public void mainDatabaseOpensWithSchemaAndPassesValidation() {
        MainDatabase db = main();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Room's default index names follow the pattern index_table_columns, which is where the
        // two expected index names come from.
        List<String> tables = column(sql, "SELECT name FROM sqlite_master WHERE type IN ('table','index') ORDER BY name");
        assertTrue(tables.containsAll(List.of("event_list", "onoff_setting", "index_event_list_module_function_package_time", "index_onoff_setting_module_function")));
        // Validation passes on the fresh schema and fails once an expected index is dropped, so it
        // compares indices as well as tables.
        assertTrue(new SchemaCallback((MainDatabase_Impl) db).onValidateSchema(sql).isValid);
        sql.execSQL("DROP INDEX index_event_list_module_function_package_time");
        assertFalse(new SchemaCallback((MainDatabase_Impl) db).onValidateSchema(sql).isValid);
    }

    @Test
    public void eventInsertedTwiceIsKeptOnce() {
        EventDao dao = main().eventDao();
        assertTrue(dao.insertEvent(event("VibratorService", "vibration", "a.b", 1000L)) > 0);
        // Room returns -1 when a conflict makes SQLite ignore the insert; the same module,
        // function, package and time hit that conflict, while time 1001, one millisecond later,
        // makes a new row.
        assertEquals(-1L, dao.insertEvent(event("VibratorService", "vibration", "a.b", 1000L)));
        assertTrue(dao.insertEvent(event("VibratorService", "vibration", "a.b", 1001L)) > 0);
    }

    @Test
    public void purgeDeletesOnlyOlderRowsAndBadgeUpdateOnlyItsFeature() throws Exception {
        MainDatabase db = main();
        EventDao dao = db.eventDao();
        long now = System.currentTimeMillis();
        dao.insertEvent(event("VibratorService", "vibration", "old", now - 8 * DAY));
        dao.insertEvent(event("VibratorService", "vibration", "new", now - DAY));
        dao.insertEvent(event("AudioService", "ringermode", "new", now - DAY));
        // The cutoff is now minus 7 days, so the 8-day-old row is deleted and the two rows from 1
        // day ago stay.
        new DeleteBeforeTimeCallable(dao, now - 7 * DAY).call();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Without ORDER BY the row order is not fixed, but both surviving rows have package new,
        // so the list is the same either way.
        assertEquals(List.of("new", "new"), column(sql, "SELECT package FROM event_list"));

        // Turns off the badge only for the VibratorService/vibration rows; the AudioService row
        // keeps on, as the ordered query shows.
        new BadgeOffCallable(dao, "VibratorService", "vibration").call();
        assertEquals(List.of("AudioService:on", "VibratorService:off"),
                column(sql, "SELECT module || ':' || badge FROM event_list ORDER BY module"));
    }

    @Test
    public void updateAndDeleteAdaptersBindTheirEntity() {
        MainDatabase db = main();
        EventDao events = db.eventDao();
        events.insertEvent(event("VibratorService", "vibration", "a.b", 1000L));
        events.insertEvent(event("VibratorService", "vibration", "c.d", 2000L));
        // The two adapter kinds are told apart here only by their effect: one call rewrites row 1
        // in full, and the other removes row 2 even though every field except its id is null, so
        // only the key matters for the deletion.
        new EntityDeleteOrUpdateAdapter(db, 2).handle(new EventListItem(1, "VibratorService", "vibration", "e.f", "1000", "v", "m", "x", "off"));
        new EntityDeleteOrUpdateAdapter(db, 0).handle(new EventListItem(2, null, null, null, null, null, null, null, null));
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Row 1 now carries e.f and off from the update, and row 2 is gone.
        assertEquals(List.of("e.f:off"), column(sql, "SELECT package || ':' || badge FROM event_list"));

        OnOffSettingDao settings = db.onOffSettingDao();
        settings.insert(new OnOffSettingItem(null, "AudioService", "callmode", "on", "off"));
        settings.insert(new OnOffSettingItem(null, "AudioService", "ringermode", "on", "off"));
        // The same check for onoff_setting: row 1 is rewritten to value off and backup on, and row
        // 2 is deleted by id alone.
        new EntityDeleteOrUpdateAdapter(db, 5).handle(new OnOffSettingItem(1, "AudioService", "callmode", "off", "on"));
        new EntityDeleteOrUpdateAdapter(db, 4).handle(new OnOffSettingItem(2, null, null, null, null));
        assertEquals(List.of("callmode:off:on"), column(sql, "SELECT function || ':' || value || ':' || backup FROM onoff_setting"));
    }

    @Test
    public void onOffSettingIsFoundByModuleAndFunction() {
        OnOffSettingDao dao = main().onOffSettingDao();
        dao.insert(new OnOffSettingItem(null, "AudioService", "callmode", "on", "off"));
        dao.insert(new OnOffSettingItem(null, "AudioService", "ringermode", "off", "off"));
        // Both module and function must match, so the ringermode row of the same module is not
        // returned.
        List<OnOffSettingItem> found = dao.findByModuleAndFunction("AudioService", "callmode");
        assertEquals(1, found.size());
        assertEquals("on", found.get(0).value);
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void personalDatabaseStoresAndDeletesARule() {
        PersonalDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PersonalDatabase.class)
                .allowMainThreadQueries().build();
        EventRuleDao rules = db.eventRuleDao();
        rules.setHidden("VibratorService", "vibration", "a.b", true);
        // Hiding the same package twice still leaves one rule row.
        rules.setHidden("VibratorService", "vibration", "a.b", true);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        assertEquals(List.of("a.b"), column(sql, "SELECT packageName FROM eventRule"));
        // Setting hidden to false removes the row instead of storing a false flag, leaving the
        // table empty.
        rules.setHidden("VibratorService", "vibration", "a.b", false);
        assertEquals(List.of(), column(sql, "SELECT packageName FROM eventRule"));
    }
}
