/*
 * Room open-helper delegate shared by two databases; the variant set by the constructor decides
 * which schema each callback creates, drops, validates and reports to. Variant 0, for the main
 * database at version 4, owns onoff_setting and event_list. Variant 1, for the personal database
 * at version 1, owns eventRule. Room calls createAllTables on a new file, onValidateSchema to
 * compare the live tables with the expected ones, and onOpen once the connection is ready. Each
 * method switches on variant and casts database back to the matching class.
 */
package app.data.events;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.samsung.android.app.goodcatch.common.data.api.MainDatabase_Impl;
import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SchemaCallback extends RoomOpenHelper.Delegate {

    /**
     * 0 for the main database and 1 for the personal one; every switch sends any value other than
     * 0 to default, which casts to PersonalDatabase_Impl.
     */
    public final int variant;
    /**
     * Typed as RoomDatabase, but the two constructors only ever store one of the two concrete
     * classes, which each switch branch casts back to.
     */
    public final RoomDatabase database;

    public SchemaCallback(PersonalDatabase_Impl database) {
        // Passes schema version 1 to Room's delegate and pairs it with variant 1; the
        // main-database constructor below uses version 4 with variant 0.
        super(1);
        this.variant = 1;
        this.database = database;
    }

    public SchemaCallback(MainDatabase_Impl database) {
        super(4);
        this.variant = 0;
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows; the other
                // columns accept NULL, matching notNull false in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `onoff_setting` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` TEXT, `function` TEXT, `value` TEXT, `backup` TEXT)");
                // Allows one row per (module, function) pair, but SQLite treats NULLs as distinct,
                // so rows with a null module or function can repeat.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_onoff_setting_module_function` ON `onoff_setting` (`module`, `function`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `module` TEXT, `function` TEXT, `package` TEXT, `time` TEXT, `value` TEXT, `message` TEXT, `extra` TEXT, `badge` TEXT)");
                // Same rule over four columns: one row per (module, function, package, time), with
                // NULLs again treated as distinct.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_list_module_function_package_time` ON `event_list` (`module`, `function`, `package`, `time`)");
                // Room keeps its identity hash in this table and compares it on open to tell
                // whether the file matches this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row holding the hash. The
                // create statements, the expected tables in onValidateSchema and this hash describe one schema,
                // so changing one needs the others changed too.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '605a8e2581f25e5d6ebe1d27c7869935')");
                break;
            }
            default: {
                // The three name columns are NOT NULL, and the expected columns in onValidateSchema mirror this
                // with true.
                db.execSQL("CREATE TABLE IF NOT EXISTS `eventRule` (`moduleName` TEXT NOT NULL, `functionName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // The names are NOT NULL, so NULLs cannot slip past uniqueness, and each
                // (moduleName, functionName, packageName) triple appears once.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_eventRule_moduleName_functionName_packageName` ON `eventRule` (`moduleName`, `functionName`, `packageName`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a20fcc8476b128858684f760ef30221')");
                break;
            }
        }
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                // Drops only this variant's data tables; room_master_table stays, and
                // createAllTables replaces its single row when it runs.
                db.execSQL("DROP TABLE IF EXISTS `onoff_setting`");
                db.execSQL("DROP TABLE IF EXISTS `event_list`");
                RoomDatabase roomDatabase = this.database;
                // Walks the registered callbacks without invoking any hook on them; a null list
                // ends the method.
                List callbacks = ((MainDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
            default: {
                // Drops eventRule alone; room_master_table is kept here too.
                db.execSQL("DROP TABLE IF EXISTS `eventRule`");
                RoomDatabase roomDatabase = this.database;
                List callbacks = ((PersonalDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * onCreate(db) runs once per registered callback, so with none, or with a null list, it never
     * runs.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                RoomDatabase roomDatabase = this.database;
                List callbacks = ((MainDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(db);
                    }
                    return;
                }
                return;
            }
            default: {
                RoomDatabase roomDatabase = this.database;
                List callbacks = ((PersonalDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(db);
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * The connection is stored before the invalidation tracker is set up on the database.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                RoomDatabase roomDatabase = this.database;
                ((MainDatabase_Impl) roomDatabase).open(db);
                // Fetched only after open(db) above, so the database already holds this connection
                // by the time its callbacks are visited.
                List callbacks = ((MainDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
            default: {
                RoomDatabase roomDatabase = this.database;
                ((PersonalDatabase_Impl) roomDatabase).open(db);
                List callbacks = ((PersonalDatabase_Impl) roomDatabase).callbacks();
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).getClass();
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                // Drops Room's FTS sync triggers before migration runs; both variants do the same.
                DBUtil.dropFtsSyncTriggers(db);
                return;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(db);
                return;
            }
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                // Each Column lists name, type, notNull, primary-key position and default value;
                // _id has position 1 as the only key column, the rest have 0, and none has a
                // default.
                HashMap columns = new HashMap(5);
                // notNull is false because the create statement gives INTEGER PRIMARY KEY without
                // NOT NULL.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("backup", new TableInfo.Column("backup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys are expected, so any foreign key on the live table fails
                // validation.
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                // Unique, with both columns ascending, as in the CREATE UNIQUE INDEX; a missing,
                // renamed or non-unique index makes the tables unequal.
                indices.add(new TableInfo.Index("index_onoff_setting_module_function", true, Arrays.asList("module", "function"), Arrays.asList("ASC", "ASC")));
                TableInfo expected = new TableInfo("onoff_setting", columns, foreignKeys, indices);
                // Reads the live table's columns, foreign keys and indices; TableInfo.equals then
                // compares them with the expected description.
                TableInfo found = TableInfo.read(db, "onoff_setting");
                // A mismatch returns at once with both descriptions in the message, so event_list
                // is checked only after onoff_setting passes; Room treats a false result as a
                // failure to open.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "onoff_setting(com.samsung.android.app.valnetro.common.data.api.OnOffSettingItem).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // Nine columns, all nullable TEXT except the INTEGER _id key, mirroring the
                // event_list create statement.
                HashMap eventColumns = new HashMap(9);
                eventColumns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("module", new TableInfo.Column("module", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("function", new TableInfo.Column("function", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("package", new TableInfo.Column("package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                eventColumns.put("badge", new TableInfo.Column("badge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet eventForeignKeys = new HashSet(0);
                HashSet eventIndices = new HashSet(1);
                // Column order in the index list matters for equality: (module, function, package,
                // time), all ascending.
                eventIndices.add(new TableInfo.Index("index_event_list_module_function_package_time", true, Arrays.asList("module", "function", "package", "time"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                TableInfo expectedEvents = new TableInfo("event_list", eventColumns, eventForeignKeys, eventIndices);
                TableInfo foundEvents = TableInfo.read(db, "event_list");
                if (!expectedEvents.equals(foundEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_list(com.samsung.android.app.valnetro.common.data.api.EventListItem).\n Expected:\n" + expectedEvents + "\n Found:\n" + foundEvents);
                }
                // Both tables match, and success carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            default: {
                HashMap columns = new HashMap(4);
                // notNull true mirrors NOT NULL in the create statement; changing only one side
                // makes every open fail validation.
                columns.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("functionName", new TableInfo.Column("functionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // _id comes last, as in the create statement, but the map is keyed by name, so
                // column order does not affect equality.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(1);
                indices.add(new TableInfo.Index("index_eventRule_moduleName_functionName_packageName", true, Arrays.asList("moduleName", "functionName", "packageName"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo expected = new TableInfo("eventRule", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(db, "eventRule");
                // Only eventRule is checked for this variant; a mismatch reports the expected and
                // found descriptions, as for the main database.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "eventRule(com.samsung.android.app.valnetro.common.data.api.EventRule).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
