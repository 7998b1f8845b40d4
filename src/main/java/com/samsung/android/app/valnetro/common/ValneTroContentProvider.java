/*
 * A content provider that keeps four SQLite tables in one database file: on/off switches per
 * module and function, an event list, an exclusion list and a catalogue of settings. Each CRUD
 * method turns the URI into a table name through the shared matcher, then runs the statement on
 * the helper's database. Insert, update and delete tell content observers about the URI, and query
 * registers that URI on its cursor so open cursors are told about later writes. The inner helper
 * builds and seeds the schema, and the database version chosen in onCreate decides whether the
 * settings catalogue exists. call with "cutRows" trims the oldest row of a table.
 */
package com.samsung.android.app.goodcatch.common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

/**
 * Implement SQLite's functions and manage data for user settings(onoff) and event lists.
 */
public class ValneTroContentProvider extends ContentProvider {
    /**
     * Log tag shared by the provider and its inner helper, so all of this file's log lines carry
     * one tag.
     */
    private static final  String TAG = ValneTroContentProvider.class.getSimpleName();

    /**
     * Built once in onCreate; every CRUD method and call go through it to reach the database.
     */
    private DatabaseHelper dbHelper;
    /**
     * Each write method and call reassign this from the helper before use; query asks the helper
     * directly and leaves this field alone.
     */
    private SQLiteDatabase database;
    /**
     * Static and filled in the static block, so all provider instances share one matcher that is
     * built when the class loads.
     */
    private static final UriMatcher uriMatcher;
    static {
        // With NO_MATCH, a URI that fits none of the patterns below yields -1, which falls to the
        // default branch that throws in every switch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.samsung.android.app.goodcatch.provider", "onoff_setting", 1);
        uriMatcher.addURI("com.samsung.android.app.goodcatch.provider", "event_list", 2);
        uriMatcher.addURI("com.samsung.android.app.goodcatch.provider", "exclusion_list", 3);
        // Code 4 appears only in query's switch, so insert, update and delete on setting_list
        // throw "Failed to match uri". The table itself exists only when the setting-changed
        // feature was on at create or upgrade time.
        uriMatcher.addURI("com.samsung.android.app.goodcatch.provider", "setting_list", 4);
    }

    /**
     * {@inheritDoc}
     * Deletes the oldest row of the given table if method name is cutRows
     *
     * @param method Method name.
     * @param arg Table name.
     * @param extras Extras bundle.
     *
     * @return always null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method name does nothing and returns null. A null method or, for cutRows, a
        // null arg throws NullPointerException before any SQL runs.
        if (method.equals("cutRows")) {
            // Opening a writable database creates or upgrades the file on first use, so this may
            // run the helper's onCreate or onUpgrade.
            database = dbHelper.getWritableDatabase();
            // Quote the table name as an SQL identifier
            String table = "\"" + arg.replace("\"", "\"\"") + "\"";
            // The subquery picks the single row with the smallest rowid, so each call removes at
            // most one row. With rowid values 3, 5 and 9 only 3 goes, and an empty table is left
            // unchanged. The quoting turns a"b into "a""b", so arg is always read as one
            // identifier.
            database.execSQL("DELETE FROM " + table + " WHERE ROWID IN " +
                    "(SELECT ROWID FROM " + table + " ORDER BY ROWID ASC LIMIT 1)");
        }
        // No result is reported back, so a caller cannot tell whether a row was removed.
        return null;
    }

    /**
     * Deletes rows matched with query condition.
     *
     * @param uri data URI of the table.
     * @param selection query a selection criteria to apply when deleting rows.
     * @param selectionArgs an array of strings.
     *
     * @return the number of rows deleted.
     *
     * @throws SQLException throws an exception while the uri does not match or delete is fail.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Opening writable first means a bad URI still opens the database before the switch
        // throws.
        database = dbHelper.getWritableDatabase();
        String tableName = null;

        // No case for 4 here, so the settings catalogue cannot be deleted through the provider.
        switch(uriMatcher.match(uri)) {
            case 1: tableName="onoff_setting"; break;
            case 2: tableName="event_list"; break;
            case 3: tableName="exclusion_list"; break;
            default: throw new SQLException("Failed to match uri : " + uri);
        }

        int rows;
        try {
            // The timing is used only in the verbose log line below.
            Long startTime = System.currentTimeMillis();
            // A null selection deletes every row of the table.
            rows = database.delete(tableName, selection, selectionArgs);
            // Observers are notified even when no row was deleted; update, by contrast, notifies
            // only on a nonzero count.
            getContext().getContentResolver().notifyChange(uri, null);
            Long elapsedTime = System.currentTimeMillis() - startTime;
            Log.v(TAG, "result : rows=" + rows + ", elapsed time=" + elapsedTime + "ms");
        } catch (SQLException e) {
            Log.e(TAG, e.toString());
            // The original exception is only logged; the caller gets a new SQLException that
            // carries just the URI.
            throw new SQLException("Failed to delete row of " + uri);
        }
        return rows;
    }

    /**
    * {@inheritDoc}
    *
    * @throws UnsupportedOperationException always.
    */
    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Inserts a new row into the database with given {@link android.content.ContentValues}
     * through uri.
     *
     * @param uri data URI of the table.
     * @param values a set of column_name/value pairs to add to the database.
     *
     * @return the uri of the newly inserted row, or null if the insert failed.
     *
     * @throws SQLException throws an exception while the uri does not match.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writable access is needed for the insert; the call sits before the switch, so an
        // unmatched URI opens the database and then throws.
        database = dbHelper.getWritableDatabase();
        String tableName = null;
        Uri resultUri = null;

        switch(uriMatcher.match(uri)) {
            case 1: tableName="onoff_setting"; break;
            // Every event row is stored with badge "on", overriding any badge the caller set. The
            // put changes the caller's own ContentValues object, and the logs below show it.
            case 2: tableName="event_list"; values.put("badge", "on"); break;
            case 3: tableName="exclusion_list"; break;
            default: throw new SQLException("Failed to match uri : " + uri);
        }

        try {
            // insertOrThrow raises SQLException on a constraint failure. For example, a second
            // event_list row with an existing time value breaks the UNIQUE rule, and the catch
            // then leaves resultUri null.
            Long id = database.insertOrThrow(tableName, null, values);
            // Appends the new row id to the table URI, so id 7 on the event_list URI gives
            // .../event_list/7.
            resultUri = ContentUris.withAppendedId(uri, id);
            // Observers hear about the insert only for a positive id.
            if(id > 0) {
                Log.v(TAG, "insert() table=" + tableName);
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch(SQLException e) {
            // A failed insert whose module is FeatureWakeUp is logged at verbose level instead of
            // as an error. Either way the exception is swallowed and null is returned.
            if ("FeatureWakeUp".equals(values.get("module"))) {
                Log.v(TAG, "FeatureWakeUp duplicated, it's intended being failed to insert row into "
                        + uri + ", values:" + values);
            } else {
                Log.e(TAG, "Failed to insert row into " + uri + ", values:" + values);
            }
        }
        return resultUri;
    }

    /**
     * {@inheritDoc}
     *
     * Initialize the content provider on startup.
     *
     * @return true
     */
    @Override
    public boolean onCreate() {
        // Version 1 has no settings catalogue, and version 2 adds it. A database made at version 1
        // that later opens with the feature on goes through the helper's onUpgrade(1, 2).
        int dbVersion = 1;
        if (FeatureConfig.isSettingChangedEnabled()) { dbVersion = 2; }
        // The helper only records name and version here. The file is opened, and created or
        // upgraded, on the first get of a database.
        dbHelper = new DatabaseHelper(getContext(), "good_catch.db", null, dbVersion);
        // Returns true without touching the database, so schema errors show up on first access,
        // not at provider load.
        return true;
    }

    /**
     * Executes given query into database and provide all results to {@link Cursor}.
     *
     * @param uri data URI of the table.
     * @param projection the columns to return.
     * @param selection query a selection criteria to apply when selecting rows.
     * @param selectionArgs an array of strings.
     * @param sortOrder query a sort data order.
     *
     * @return {@link Cursor} was position in a result set
     *
     * @throws SQLException throws an exception while the uri does not match.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        String tableName = null;
        // The builder is used only to name the single table; no joins or projection maps are set.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        switch(uriMatcher.match(uri)) {
            case 1: tableName="onoff_setting"; break;
            case 2: tableName="event_list"; break;
            case 3: tableName="exclusion_list"; break;
            case 4: tableName="setting_list"; break;
            default: throw new SQLException("Failed to match uri : " + uri);
        }
        // The table name always comes from the switch, never from the URI text, so only the four
        // known tables are reachable.
        queryBuilder.setTables(tableName);

        // Grouping and having are passed as null. selection, selectionArgs and sortOrder go
        // through unchanged, and a null projection returns all columns.
        Cursor cursor = queryBuilder.query(dbHelper.getWritableDatabase(),
                projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the request URI, so the notifyChange calls in insert, update and
        // delete on that URI tell this cursor's observers the data changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Updates database matched with query condition using given uri and query.
     *
     * @param uri data URI of the table.
     * @param values values a set of column_name/value pairs to update in the database.
     * @param selection query a selection criteria to apply when updating rows.
     * @param selectionArgs an array of strings that can be included in the query.
     *
     * @return the number of affected rows.
     *
     * @throws SQLException throws an exception while the uri does not match or update is fail
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        // Writable access is taken before the switch, as in insert and delete.
        database = dbHelper.getWritableDatabase();
        String tableName = null;
        switch(uriMatcher.match(uri)) {
            case 1:
                tableName="onoff_setting";
                break;
            case 2:
                tableName="event_list";
                break;
            case 3:
                tableName="exclusion_list";
                break;
            default:
                throw new SQLException("Failed to match uri : " + uri);
        }

        int rowsCount;
        try {
            // Returns how many rows matched the selection; a null selection updates every row of
            // the table.
            rowsCount = database.update(tableName, values, selection, selectionArgs);
            // Observers are told only when at least one row changed.
            if(rowsCount > 0){
                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch( SQLException e) {
            // The cause is dropped and not logged; only the URI reaches the caller.
            throw new SQLException("Failed to update row of " + uri);
        }
        return rowsCount;
    }

    /**
     * Builds the schema on first open and brings a version 1 file up to version 2. Both paths log
     * failures and go on to the next step instead of throwing, so a partly built database can
     * result.
     */
    class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Seeds setting_list with one row per setting key. For enum rows, extra holds code=text
         * pairs split by colons. For example, "0=..._OFF:1=..._ON" maps code 0 to the OFF text and
         * code 1 to the ON text. String rows keep an empty extra. Callers run this only after
         * creating setting_list.
         */
        void insertDefaultSettings(SQLiteDatabase db) {
            insertSettingRow(db,"mode_ringer","SettingsProvider_setting_changed_title_mode_ringer",
                    "enum","0=SettingsProvider_setting_changed_MUTE:1=SettingsProvider_setting_changed_VIBRATE:2=SettingsProvider_setting_changed_SOUND");
            insertSettingRow(db,"intelligent_sleep_mode","SettingsProvider_setting_changed_title_intelligent_sleep_mode",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"enable_smart_capture","SettingsProvider_setting_changed_title_enable_smart_capture",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"surface_palm_swipe","SettingsProvider_setting_changed_title_surface_palm_swipe",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"motion_pick_up_to_call_out","SettingsProvider_setting_changed_title_motion_pick_up_to_call_out",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"motion_pick_up","SettingsProvider_setting_changed_title_motion_pick_up",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"motion_merged_mute_pause","SettingsProvider_setting_changed_title_motion_merged_mute_pause",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"swipe_to_call_message","SettingsProvider_setting_changed_title_swipe_to_call_message",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"direct_share","SettingsProvider_setting_changed_title_direct_share",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"reduce_animations","SettingsProvider_setting_changed_title_reduce_animations",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"lift_to_wake","SettingsProvider_setting_changed_title_lift_to_wake",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"double_tab_to_wake_up","SettingsProvider_setting_changed_title_double_tab_to_wake_up",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"any_screen_enabled","SettingsProvider_setting_changed_title_any_screen_enabled",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"one_handed_op_wakeup_type","SettingsProvider_setting_changed_title_one_handed_op_wakeup_type",
                    "enum","0=SettingsProvider_setting_changed_GESTURE_TYPE:1=SettingsProvider_setting_changed_BUTTON_TYPE");
            insertSettingRow(db,"fingerprint_gesture_quick","SettingsProvider_setting_changed_title_fingerprint_gesture_quick",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"cover_text_direction","SettingsProvider_setting_changed_title_cover_text_direction",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"hdr_effect","SettingsProvider_setting_changed_title_hdr_effect",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"short_press_app","SettingsProvider_setting_changed_title_short_press_app",
                    "string","");
            insertSettingRow(db,"long_press_app","SettingsProvider_setting_changed_title_long_press_app",
                    "string","");
            insertSettingRow(db,"active_key_on_lockscreen","SettingsProvider_setting_changed_title_active_key_on_lockscreen",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"function_key_config_doublepress","SettingsProvider_setting_changed_title_function_key_config_doublepress",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"function_key_config_doublepress_type","SettingsProvider_setting_changed_title_function_key_config_doublepress_type",
                    "enum","0=SettingsProvider_setting_changed_quick_launch_camera:1=SettingsProvider_setting_changed_open_bixby:2=SettingsProvider_setting_changed_open_app");
            insertSettingRow(db,"function_key_config_doublepress_value","SettingsProvider_setting_changed_title_function_key_config_doublepress_value",
                    "string", "");
            insertSettingRow(db,"function_key_config_longpress_type","SettingsProvider_setting_changed_title_function_key_config_longpress_type",
                    "enum","0=SettingsProvider_setting_changed_wakeup_bixby:1=SettingsProvider_setting_changed_power_off_menu");
            insertSettingRow(db,"screen_brightness_mode","SettingsProvider_setting_changed_title_screen_brightness_mode",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"blue_light_filter","SettingsProvider_setting_changed_title_blue_light_filter",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"font_size","SettingsProvider_setting_changed_title_font_size",
                    "string","");
            insertSettingRow(db,"navigation_bar_gesture_while_hidden","SettingsProvider_setting_changed_title_navigation_bar_gesture_while_hidden",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"navigationbar_key_order","SettingsProvider_setting_changed_title_navigationbar_key_order",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"navigation_bar_gesture_hint","SettingsProvider_setting_changed_title_navigation_bar_gesture_hint",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            // Here the codes are milliseconds that line up with their labels: 15000 goes with the
            // 15 seconds entry and 600000 with the 10 minutes entry.
            insertSettingRow(db,"screen_off_timeout", "SettingsProvider_setting_changed_title_screen_off_timeout",
                    "enum","15000=SettingsProvider_setting_changed_15_seconds:30000=SettingsProvider_setting_changed_30_seconds:60000=SettingsProvider_setting_changed_1_minute:120000=SettingsProvider_setting_changed_2_minutes:300000=SettingsProvider_setting_changed_5_minutes:600000=SettingsProvider_setting_changed_10_minutes");
            insertSettingRow(db,"screen_off_pocket","SettingsProvider_setting_changed_title_screen_off_pocket",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"display_night_theme","SettingsProvider_setting_changed_title_display_night_theme",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            // This enum starts at code 3, not 0, so readers must match codes rather than use them
            // as list indexes.
            insertSettingRow(db,"screen_mode_setting","SettingsProvider_setting_changed_title_screen_mode_setting",
                    "enum","3=SettingsProvider_setting_changed_screen_mode_natural:4=SettingsProvider_setting_changed_screen_mode_vivid");
            insertSettingRow(db,"auto_adjust_touch","SettingsProvider_setting_changed_title_auto_adjust_touch",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
            insertSettingRow(db,"aod_mode","SettingsProvider_setting_changed_title_aod_mode",
                    "enum","0=SettingsProvider_setting_changed_OFF:1=SettingsProvider_setting_changed_ON");
        }

        /**
         * insert reports failure by returning -1 rather than throwing, so both the -1 check and
         * the catch are needed. Nothing is thrown to the caller, so one failed row does not stop
         * the rest of the seeding.
         */
        void insertSettingRow(SQLiteDatabase db,
                              String dbkey, String title, String type, String extra) {
            try {
                ContentValues values = new ContentValues();
                values.put("db_key", dbkey);
                values.put("title", title);
                values.put("type", type);
                values.put("extra", extra);
                long result = db.insert("setting_list", null, values);
                if (result == -1) {
                    Log.e(TAG, "there was an error inserting the data.");
                }
            } catch (SQLException e) {
                Log.e(TAG, "there was an error inserting the data", e);
            }
        }

        /**
         * Same pattern as insertSettingRow for the on/off table. The backup column starts with the
         * same value as value in every seeded row.
         */
        void insertOnOffRow(SQLiteDatabase db,
                              String module, String function, String value, String backupValue) {
            try {
                ContentValues values = new ContentValues();
                values.put("module", module);
                values.put("function", function);
                values.put("value", value);
                values.put("backup", backupValue);
                long result = db.insert("onoff_setting", null, values);
                if (result == -1) {
                    Log.e(TAG, "there was an error inserting the data.");
                }
            } catch (SQLException e) {
                Log.e(TAG, "there was an error inserting the data", e);
            }
        }

        /**
            * Build out onoff_setting table and fill default value of function You want to on/off
            * from the settings application.
            * If you add new functions, please fill default value of them.
        **/
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Order matters: onoff_setting is created before its rows are inserted. If creation
            // fails, it is only logged, and each following insert then logs its own error.
            String sql = "CREATE TABLE onoff_setting(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "module TEXT," +
                    "function TEXT," +
                    "value TEXT," +
                    "backup TEXT" + ")";
            try {
                db.execSQL(sql);
            } catch (SQLException e) {
                Log.e(TAG, "create database failed, sql =" + sql, e);
            }

            //Sets initial values to on/off settings
            insertOnOffRow(db, "MasterInfoService", "master_info_onoff",
                    "on", "on");
            insertOnOffRow(db, "VibratorService", "vibration",
                    "on", "on");
            insertOnOffRow(db, "AccessibilityManagerService", "toast",
                    "on", "on");
            // Three rows share the FeatureWakeUp module, one per function; wakeup and wakeup_done
            // start "off" while the rest of the seeded rows start "on".
            insertOnOffRow(db, "FeatureWakeUp", "wakeup",
                    "off", "off");
            insertOnOffRow(db, "FeatureWakeUp", "wakeup_done",
                    "off", "off");
            insertOnOffRow(db, "FeatureWakeUp", "wakeup_ui_switch",
                    "on", "on");
            insertOnOffRow(db, "AudioService", "ringermode",
                    "on", "on");
            insertOnOffRow(db, "AudioService", "callmode",
                    "on", "on");
            insertOnOffRow(db, "FeatureDetectAds", "detectads",
                    "on", "on");
            // This row goes in only when the feature is on, matching the version 2 choice in
            // onCreate, so a fresh version 1 database lacks it.
            if (FeatureConfig.isSettingChangedEnabled()) {
                insertOnOffRow(db, "SettingsProvider", "setting_changed",
                        "on", "on");
            }
            insertOnOffRow(db, "Sample", "sample",
                    "on", "on");

            // Build out event_list table.
            String sqlEventList = "CREATE TABLE event_list" +
                    "(" + "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "module TEXT," +
                    "function TEXT," +
                    "package TEXT," +
                    "time TEXT UNIQUE," +
                    "value TEXT," +
                    "message TEXT," +
                    "extra TEXT," +
                    "badge TEXT" + ")";
            // The time column is UNIQUE, so at most one event can hold a given time string; the
            // provider's insert turns a clash into a null result.
            try {
                db.execSQL(sqlEventList);
            } catch (SQLException e) {
                Log.e(TAG, "create database failed, sql =" + sqlEventList, e);
            }

            // No _id column here, so rows are told apart only by SQLite's implicit rowid, which
            // cutRows also uses to find the oldest row.
            String sqlExclusionList = "CREATE TABLE exclusion_list" +
                    "(" + "module TEXT," +
                    "function TEXT," +
                    "packages TEXT" + ")";
            try {
                db.execSQL(sqlExclusionList);
            } catch (SQLException e) {
                Log.e(TAG, "create database failed, sql =" + sqlExclusionList, e);
            }

            // Built and seeded only under the same check that picks version 2, so the catalogue
            // exists exactly when the version says it should.
            if (FeatureConfig.isSettingChangedEnabled()) {
                String sqlSettingList = "CREATE TABLE setting_list" +
                        "(" + "db_key TEXT," +
                        "title TEXT," +
                        "type TEXT," +
                        "extra TEXT" + ")";
                try {
                    db.execSQL(sqlSettingList);
                } catch (SQLException e) {
                    Log.e(TAG, "create database failed, sql =" + sqlSettingList, e);
                }
                insertDefaultSettings(db);
            }
        }

        /**
         * Called by SQLiteOpenHelper when the stored version is lower than the requested one.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.v(TAG, "onUpgrade(db, oldVersion : " + oldVersion + ", newVersion : " + newVersion);
            // Only the exact step from 1 to 2 is handled; any other version pair is logged and
            // changes nothing. The body repeats the feature-only parts of onCreate. One
            // difference: the setting_changed row gets an _id after the Sample row, not before it.
            if (oldVersion == 1 && newVersion == 2) {
                //Sets initial values to on/off settings
                try {
                    ContentValues values = new ContentValues();
                    values.put("module", "SettingsProvider");
                    values.put("function", "setting_changed");
                    values.put("value", "on");
                    values.put("backup", "on");
                    // Same insert as insertOnOffRow, written inline; a -1 result or exception is
                    // logged and the upgrade carries on to create the catalogue.
                    long result = db.insert("onoff_setting",null, values);
                    if (result == -1) {
                        Log.e(TAG, "there was an error inserting a row.");
                    }
                } catch (SQLException e) {
                    Log.e(TAG, "there was an error inserting a row", e);
                }


                String sqlSettingList = "CREATE TABLE setting_list" +
                        "(" + "db_key TEXT," +
                        "title TEXT," +
                        "type TEXT," +
                        "extra TEXT" + ")";
                try {
                    db.execSQL(sqlSettingList);
                } catch (SQLException e) {
                    Log.e(TAG, "create database failed, sql =" + sqlSettingList, e);
                }
                // Runs even if the CREATE above failed; each failed row insert is then just logged
                // by insertSettingRow.
                insertDefaultSettings(db);
            }
        }
    }
}
