package app.data.events;

import com.samsung.android.app.valnetro.common.data.api.MainDatabase_Impl;
import com.samsung.android.app.valnetro.common.data.api.PersonalDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Supplies the schema steps for two databases. Every method picks its branch from variant alone,
 * and variant is fixed by the constructor that was chosen.
 */
public final class SchemaCallback extends l3.d_2 {

    /**
     * 0 pairs with MainDatabase_Impl. Any other value runs the default branch, which casts
     * database to PersonalDatabase_Impl, so both fields must always be set together.
     */
    public final int variant;
    public final p1.r_2 database;

    public SchemaCallback(PersonalDatabase_Impl database) {
        super(1);
        this.variant = 1;
        this.database = database;
    }

    public SchemaCallback(MainDatabase_Impl database) {
        super(4);
        this.variant = 0;
        this.database = database;
    }

    /**
     * Builds the full schema on an empty database. Every statement uses IF NOT EXISTS, so running
     * them again leaves an existing schema unchanged.
     */
    @Override
    public final void a(u1.c db) {
        switch (this.variant) {
            case 0: {
                db.h("CREATE TABLE IF NOT EXISTS `onoff_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` TEXT, `function` TEXT, `value` TEXT, `backup` TEXT)");
                // Unique on (module, function). SQLite treats NULLs as distinct here, so rows with
                // a null module or function are not limited to one per pair.
                db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_onoff_setting_module_function` ON `onoff_setting` (`module`, `function`)");
                db.h("CREATE TABLE IF NOT EXISTS `event_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` TEXT, `function` TEXT, `package` TEXT, `time` TEXT, `value` TEXT, `message` TEXT, `extra` TEXT, `badge` TEXT)");
                // The same rule holds for this four-column key: a duplicate is refused only when
                // all four values are non-null.
                db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_list_module_function_package_time` ON `event_list` (`module`, `function`, `package`, `time`)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row holding the hash. The
                // create statements, the expected tables in k and this hash describe one schema,
                // so changing one needs the others changed too.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '605a8e2581f25e5d6ebe1d27c7869935')");
                break;
            }
            default: {
                // The three name columns are NOT NULL, and the expected columns in k mirror this
                // with true.
                db.h("CREATE TABLE IF NOT EXISTS `eventRule` (`moduleName` TEXT NOT NULL, `functionName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_eventRule_moduleName_functionName_packageName` ON `eventRule` (`moduleName`, `functionName`, `packageName`)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a20fcc8476b128858684f760ef30221')");
                break;
            }
        }
    }

    /**
     * Drops only this variant's tables; room_master_table is left in place.
     */
    @Override
    public final void b(u1.c db) {
        switch (this.variant) {
            case 0: {
                db.h("DROP TABLE IF EXISTS `onoff_setting`");
                db.h("DROP TABLE IF EXISTS `event_list`");
                p1.r_2 roomDatabase = this.database;
                ArrayList callbacks = ((MainDatabase_Impl) roomDatabase).f;
                // A null callback list is allowed and simply skips the loop.
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
            default: {
                db.h("DROP TABLE IF EXISTS `eventRule`");
                p1.r_2 roomDatabase = this.database;
                ArrayList callbacks = ((PersonalDatabase_Impl) roomDatabase).f;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * t4.h.a(db) runs once per registered callback, so with none, or with a null list, it never
     * runs.
     */
    @Override
    public final void h(u1.c db) {
        switch (this.variant) {
            case 0: {
                p1.r_2 roomDatabase = this.database;
                ArrayList callbacks = ((MainDatabase_Impl) roomDatabase).f;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                        t4.h.a(db);
                    }
                    return;
                }
                return;
            }
            default: {
                p1.r_2 roomDatabase = this.database;
                ArrayList callbacks = ((PersonalDatabase_Impl) roomDatabase).f;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                        t4.h.a(db);
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * The connection is stored in a before k(db) is called on the database.
     */
    @Override
    public final void i(u1.c db) {
        switch (this.variant) {
            case 0: {
                p1.r_2 roomDatabase = this.database;
                ((MainDatabase_Impl) roomDatabase).a = db;
                ((MainDatabase_Impl) roomDatabase).k(db);
                ArrayList callbacks = ((MainDatabase_Impl) roomDatabase).f;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
            default: {
                p1.r_2 roomDatabase = this.database;
                ((PersonalDatabase_Impl) roomDatabase).a = db;
                ((PersonalDatabase_Impl) roomDatabase).k(db);
                ArrayList callbacks = ((PersonalDatabase_Impl) roomDatabase).f;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((t4.h) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Both variants make the same call.
     */
    @Override
    public final void j(u1.c db) {
        switch (this.variant) {
            case 0: {
                q9.a_2.l(db);
                return;
            }
            default: {
                q9.a_2.l(db);
                return;
            }
        }
    }

    /**
     * Compares each expected table with what is read from db. The first mismatch returns false
     * with both shapes in the message, and any later table is not checked.
     */
    @Override
    public final j7.e_2 k(u1.c db) {
        switch (this.variant) {
            case 0: {
                HashMap columns = new HashMap(5);
                // Only _id has 1 in the fourth argument, matching its PRIMARY KEY. The third
                // argument is false because no column in this table is NOT NULL.
                columns.put("_id", new r1.a_2("_id", "INTEGER", false, 1, null, 1));
                columns.put("module", new r1.a_2("module", "TEXT", false, 0, null, 1));
                columns.put("function", new r1.a_2("function", "TEXT", false, 0, null, 1));
                columns.put("value", new r1.a_2("value", "TEXT", false, 0, null, 1));
                columns.put("backup", new r1.a_2("backup", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                // The order list holds one ASC per indexed column, and the column list must keep
                // the order used in the create-index statement.
                indices.add(new r1.d_2("index_onoff_setting_module_function", true, Arrays.asList("module", "function"), Arrays.asList("ASC", "ASC")));
                r1.e_2 expected = new r1.e_2("onoff_setting", columns, foreignKeys, indices);
                r1.e_2 found = r1.e_2.a(db, "onoff_setting");
                if (!expected.equals(found)) {
                    return new j7.e_2("onoff_setting(com.samsung.android.app.valnetro.common.data.api.OnOffSettingItem).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                HashMap eventColumns = new HashMap(9);
                eventColumns.put("_id", new r1.a_2("_id", "INTEGER", false, 1, null, 1));
                eventColumns.put("module", new r1.a_2("module", "TEXT", false, 0, null, 1));
                eventColumns.put("function", new r1.a_2("function", "TEXT", false, 0, null, 1));
                eventColumns.put("package", new r1.a_2("package", "TEXT", false, 0, null, 1));
                eventColumns.put("time", new r1.a_2("time", "TEXT", false, 0, null, 1));
                eventColumns.put("value", new r1.a_2("value", "TEXT", false, 0, null, 1));
                eventColumns.put("message", new r1.a_2("message", "TEXT", false, 0, null, 1));
                eventColumns.put("extra", new r1.a_2("extra", "TEXT", false, 0, null, 1));
                eventColumns.put("badge", new r1.a_2("badge", "TEXT", false, 0, null, 1));
                HashSet eventForeignKeys = new HashSet(0);
                HashSet eventIndices = new HashSet(1);
                eventIndices.add(new r1.d_2("index_event_list_module_function_package_time", true, Arrays.asList("module", "function", "package", "time"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                r1.e_2 expectedEvents = new r1.e_2("event_list", eventColumns, eventForeignKeys, eventIndices);
                r1.e_2 foundEvents = r1.e_2.a(db, "event_list");
                if (!expectedEvents.equals(foundEvents)) {
                    return new j7.e_2("event_list(com.samsung.android.app.valnetro.common.data.api.EventListItem).\n Expected:\n" + expectedEvents + "\n Found:\n" + foundEvents, false);
                }
                // Reached only when both tables matched.
                return new j7.e_2(null, true);
            }
            default: {
                HashMap columns = new HashMap(4);
                // true in the third argument matches NOT NULL in the create statement.
                columns.put("moduleName", new r1.a_2("moduleName", "TEXT", true, 0, null, 1));
                columns.put("functionName", new r1.a_2("functionName", "TEXT", true, 0, null, 1));
                columns.put("packageName", new r1.a_2("packageName", "TEXT", true, 0, null, 1));
                columns.put("_id", new r1.a_2("_id", "INTEGER", false, 1, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new r1.d_2("index_eventRule_moduleName_functionName_packageName", true, Arrays.asList("moduleName", "functionName", "packageName"), Arrays.asList("ASC", "ASC", "ASC")));
                r1.e_2 expected = new r1.e_2("eventRule", columns, foreignKeys, indices);
                r1.e_2 found = r1.e_2.a(db, "eventRule");
                if (!expected.equals(found)) {
                    return new j7.e_2("eventRule(com.samsung.android.app.valnetro.common.data.api.EventRule).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                return new j7.e_2(null, true);
            }
        }
    }
}
