/*
 * Serves a SQLite database, good_catch.db, through four URIs under one authority. onoff_setting,
 * event_list and exclusion_list support query, insert, update and delete. setting_list is
 * query-only and comes from SettingListCursorSource instead of the database. Inserts, updates and
 * deletes call notifyChange on the URI, and query registers cursors for that URI, so observers see
 * writes. The nested DatabaseHelper creates the tables and seeds onoff_setting with an "off" row
 * per feature. getDatabaseVersion picks the schema version from device support, which decides
 * which upgrade steps add rows. call adds one operation that trims a table's oldest row.
 */
package com.samsung.android.app.valnetro.common.data;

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

import lib.shared.app.common.base.setting.data.key.SettingListCursorSource;

import com.samsung.android.app.valnetro.common.ValneTroUtil;

public class ValneTroContentProvider extends ContentProvider {

    private static final String TAG = ValneTroContentProvider.class.getSimpleName();

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    /**
     * Codes 1 to 3 name database tables. Code 4, setting_list, is only handled by query.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.samsung.android.app.valnetro.provider", "onoff_setting", 1);
        uriMatcher.addURI("com.samsung.android.app.valnetro.provider", "event_list", 2);
        uriMatcher.addURI("com.samsung.android.app.valnetro.provider", "exclusion_list", 3);
        uriMatcher.addURI("com.samsung.android.app.valnetro.provider", "setting_list", 4);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        database = dbHelper.getWritableDatabase();

        String tableName = "";
        // setting_list and any unknown URI throw here. The writable database has already been
        // opened by then.
        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "onoff_setting";
                break;
            case 2:
                tableName = "event_list";
                break;
            case 3:
                tableName = "exclusion_list";
                break;
            default:
                throw new SQLException("Failed to match uri : " + uri);
        }

        try {
            int count = 0;
            Long pre = System.currentTimeMillis();

            // Returns the number of rows removed. Observers are notified even when that number is
            // 0.
            count = database.delete(tableName, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);

            long elapsed = System.currentTimeMillis() - pre;
            Log.v(TAG, "result : rows=" + count + ", elapsed time=" + elapsed + "ms");

            return count;
        } catch (SQLException e) {
            Log.e(TAG, e.toString());
            // The original exception appears only in the log. Callers get a new SQLException that
            // names the URI.
            throw new SQLException("Failed to delete row of " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI throws, so MIME type lookups through a ContentResolver fail for this provider.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        database = dbHelper.getWritableDatabase();

        String tableName = "";

        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "onoff_setting";
                break;
            case 2:
                tableName = "event_list";
                // This puts badge "on" into the caller's own ContentValues, replacing any badge
                // value it supplied, so every new event starts flagged.
                values.put("badge", "on");
                break;
            case 3:
                tableName = "exclusion_list";
                break;
            default:
                throw new SQLException("Failed to match uri : " + uri);
        }

        long rowID = -1;
        Uri _uri = null;

        try {
            // insertOrThrow throws on constraint violations, such as a second event_list row with
            // the same time, which the schema declares UNIQUE.
            rowID = database.insertOrThrow(tableName, null, values);
            _uri = ContentUris.withAppendedId(uri, rowID);

            // Observers are notified only after a positive row id.
            if (rowID > 0) {
                Log.v(TAG, "insert() table=" + tableName);

                getContext().getContentResolver().notifyChange(uri, null);
            }
        } catch (SQLException e) {
            // this is intended case
            if("FeatureWakeUp".equals(values.get("module"))){
                // A failed FeatureWakeUp insert is logged at verbose level; other modules log at
                // error level. The method then returns null.
                Log.v(TAG, "FeatureWakeUp duplicated, it's intended being failed to insert row into " + uri  + ", values:" + values );
            } else {
                Log.e(TAG, "Failed to insert row into " + uri + ", values:" + values);
            }
        }

        return _uri;
    }

    @Override
    public boolean onCreate() {

        // The version depends on device features, so SQLiteOpenHelper decides between onCreate and
        // onUpgrade by comparing it with the stored version. Example: a device supporting media
        // volume opens at version 3.
        dbHelper = new DatabaseHelper(getContext(), "good_catch.db", null, getDatabaseVersion());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String tableName = "";
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "onoff_setting";
                break;
            case 2:
                tableName = "event_list";
                break;
            case 3:
                tableName = "exclusion_list";
                break;
            case 4:
                try{
                    // setting_list rows come from the shared cursor source. Any exception is
                    // logged and yields a null cursor, and no notification URI is set on this
                    // cursor.
                    cursor = SettingListCursorSource.getInstance().getCursorForKey();
                } catch(Exception ex) {
                    Log.d(TAG, "Failed to get cursorForKey : " + ex);
                }
                return cursor;
            default:
                throw new SQLException("Failed to match uri : " + uri);
        }

        qb.setTables(tableName);

        // Reads go through the writable database, so the first query may create or upgrade the
        // file.
        cursor = qb.query(dbHelper.getWritableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the requested URI, so notifyChange from a later write on the same URI
        // reaches its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        database = dbHelper.getWritableDatabase();

        String tableName = "";
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 1:
                tableName = "onoff_setting";
                break;
            case 2:
                tableName = "event_list";
                break;
            case 3:
                tableName = "exclusion_list";
                break;
            default:
                throw new SQLException("Failed to match uri : " + uri);
        }

        try {
            count = database.update(tableName, values, selection, selectionArgs);

            // Unlike delete, observers are notified only when at least one row changed.
            if (count > 0)
                getContext().getContentResolver().notifyChange(uri, null);
        } catch (SQLException e) {
            // The original exception is not logged or attached. Only the URI reaches the caller.
            throw new SQLException("Failed to update row of " + uri);
        }
        return count;
    }

    class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Adds one onoff_setting row. Failures, whether a -1 result or an SQLException, are only
         * logged, so a failed seed row does not stop the following ones.
         */
        void insertSetting(SQLiteDatabase db, String module, String function, String value, String backup) {
            try {
                ContentValues cv = new ContentValues();
                cv.put("module", module);
                cv.put("function", function);
                cv.put("value", value);
                cv.put("backup", backup);
                if(db.insert("onoff_setting", null, cv) == -1){
                    Log.e(TAG, "there was an error inserting the data.");
                }
            } catch(SQLException ex) {
                Log.e(TAG, "there was an error inserting the data", ex);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each CREATE TABLE has its own try, so one failure is logged and the remaining tables
            // are still attempted.
            try {
                db.execSQL("CREATE TABLE onoff_setting(_id INTEGER PRIMARY KEY AUTOINCREMENT, module TEXT,function TEXT,value TEXT,backup TEXT)");
            } catch (SQLException ex) {
                Log.e(TAG, "create database failed, sql =CREATE TABLE onoff_setting(_id INTEGER PRIMARY KEY AUTOINCREMENT, module TEXT,function TEXT,value TEXT,backup TEXT)", ex);
            }
            insertSetting(db, "MasterInfoService", "master_info_onoff",
                    "off", "off");
            insertSetting(db, "VibratorService", "vibration",
                    "off", "off");
            insertSetting(db, "AccessibilityManagerService", "toast",
                    "off", "off");
            insertSetting(db, "FeatureWakeUp", "wakeup",
                    "off", "off");

            insertSetting(db, "FeatureWakeUp", "wakeup_done",
                    "off", "off");

            insertSetting(db, "FeatureWakeUp", "wakeup_ui_switch",
                    "off", "off");
            insertSetting(db, "AudioService", "ringermode",
                    "off", "off");
            insertSetting(db, "AudioService", "callmode",
                    "off", "off");
            insertSetting(db, "FeatureDetectAds", "detectads",
                    "off", "off");
            // These optional rows use the same checks as getDatabaseVersion. A fresh database at
            // version 2 or 3 therefore holds the rows that onUpgrade would add when reaching that
            // version.
            if (ValneTroUtil.isSettingChangedSupported()) {
                insertSetting(db, "SettingsProvider", "setting_changed",
                        "off", "off");
            }
            insertSetting(db, "Sample", "sample",
                    "off", "off");

            if (ValneTroUtil.isMediaVolumeSupported()) {
                insertSetting(db, "AudioService", "mediavolume",
                        "off", "off");
            }

            try {
                // The time column is UNIQUE, so two events with identical time strings cannot both
                // be stored. The second insert fails in insert's catch block.
                db.execSQL("CREATE TABLE event_list(_id INTEGER PRIMARY KEY AUTOINCREMENT, module TEXT,function TEXT,package TEXT,time TEXT UNIQUE,value TEXT,message TEXT,extra TEXT,badge TEXT)");
            } catch (SQLException ex) {
                Log.e(TAG, "create database failed, sql =CREATE TABLE event_list(_id INTEGER PRIMARY KEY AUTOINCREMENT, module TEXT,function TEXT,package TEXT,time TEXT UNIQUE,value TEXT,message TEXT,extra TEXT,badge TEXT)", ex);
            }

            try {
                // This table declares no _id column. call still works on it through SQLite's
                // implicit ROWID.
                db.execSQL("CREATE TABLE exclusion_list(module TEXT,function TEXT,packages TEXT)");
            } catch (SQLException ex) {
                Log.e(TAG, "create database failed, sql =CREATE TABLE exclusion_list(module TEXT,function TEXT,packages TEXT)", ex);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.v(TAG, "onUpgrade(db, oldVersion : "+ oldVersion +", newVersion : " + newVersion);
            // Steps are cumulative: upgrading from 1 to 3 runs both blocks, and each adds the
            // onoff_setting row that onCreate would add on this device.
            if (oldVersion <= 1 && newVersion >= 2 && ValneTroUtil.isSettingChangedSupported()) {
                insertSetting(db, "SettingsProvider", "setting_changed",
                        "off", "off");
            }
            // This step needs no feature check of its own, because getDatabaseVersion reports 3
            // only when media volume is supported.
            if (oldVersion <= 2 && newVersion >= 3) {
                insertSetting(db, "AudioService", "mediavolume",
                        "off", "off");
            }
        }
    }

    private int getDatabaseVersion() {
        // Media volume support wins regardless of the other flag. Setting-changed support alone
        // gives 2, and neither gives 1.
        if (ValneTroUtil.isMediaVolumeSupported()) {
            return 3;
        } else if (ValneTroUtil.isSettingChangedSupported()) {
            return 2;
        }
        return 1;
    }

    @Override
    public Bundle call(String method, String table, Bundle extras) {
        // "cutRows" deletes the one row with the smallest rowid from the named table. Any other
        // method or name does nothing, and the call always returns null.
        if (method.equals("cutRows") && isProviderTable(table)) {
            database = dbHelper.getWritableDatabase();
            // quote the caller-supplied table name as an SQL identifier
            String tableName = "\"" + table.replace("\"", "\"\"") + "\"";
            // The subquery picks the smallest ROWID, so at most one row is removed, and an empty
            // table is left unchanged. No change notification is sent for this delete.
            database.execSQL("DELETE FROM " + tableName + " WHERE ROWID IN (SELECT ROWID FROM " + tableName
                    + " ORDER BY ROWID ASC LIMIT 1)");
        }
        return null;
    }

    private static boolean isProviderTable(String name) {
        // setting_list is excluded, so call never touches it. A null name matches none of these
        // names and returns false.
        return "onoff_setting".equals(name) || "event_list".equals(name)
                || "exclusion_list".equals(name);
    }

}
