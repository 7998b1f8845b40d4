/*
 * Room's implementation of MainDatabase for the onoff_setting and event_list tables.
 * createOpenHelper wires SchemaCallback into Room's open helper under a fixed identity hash.
 * createInvalidationTracker lists both tables, so observers of either are told of changes. Each
 * DAO is built lazily once and shared by all callers.
 */
package com.samsung.android.app.goodcatch.common.data.api;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.events.EventDao;
import app.data.events.OnOffSettingDao;
import app.data.events.SchemaCallback;

/**
 * MainDatabase as Room builds it: the schema comes from SchemaCallback, the DAOs are made once.
 */
public final class MainDatabase_Impl extends MainDatabase {
    private volatile EventDao eventDao;
    private volatile OnOffSettingDao onOffSettingDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares this identity hash with the one stored in an existing database file to
        // detect a schema mismatch, so the hash must change whenever the schema does.
        RoomOpenHelper callback = new RoomOpenHelper(config, new SchemaCallback(this), "605a8e2581f25e5d6ebe1d27c7869935");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views to track.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "onoff_setting", "event_list");
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread, then empties both tables in one transaction, so either both are
        // cleared or neither is.
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `onoff_setting`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `event_list`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public EventDao eventDao() {
        // Double-checked on a volatile field while locking on this database, so concurrent first
        // calls still share one EventDao; onOffSettingDao uses the same pattern and the same lock.
        if (eventDao == null) {
            synchronized (this) {
                if (eventDao == null) {
                    eventDao = new EventDao(this);
                }
            }
        }
        return eventDao;
    }

    @Override
    public OnOffSettingDao onOffSettingDao() {
        if (onOffSettingDao == null) {
            synchronized (this) {
                if (onOffSettingDao == null) {
                    onOffSettingDao = new OnOffSettingDao(this);
                }
            }
        }
        return onOffSettingDao;
    }
}
