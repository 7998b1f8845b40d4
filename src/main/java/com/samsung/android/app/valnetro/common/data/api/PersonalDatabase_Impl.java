/*
 * Room's implementation of PersonalDatabase, which holds only the eventRule table. It wires the
 * open helper the same way as MainDatabase_Impl, but under its own identity hash. It also has an
 * invalidation tracker for eventRule and one EventRuleDao, built lazily.
 */
package com.samsung.android.app.goodcatch.common.data.api;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.events.SchemaCallback;
import app.data.events.EventRuleDao;

/**
 * PersonalDatabase as Room builds it: the eventRule schema comes from SchemaCallback.
 */
public final class PersonalDatabase_Impl extends PersonalDatabase {
    private volatile EventRuleDao ruleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The hash differs from the main database's, since each database file stores its own
        // schema identity.
        RoomOpenHelper callback = new RoomOpenHelper(config, new SchemaCallback(this), "3a20fcc8476b128858684f760ef30221");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "eventRule");
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread; the delete is committed only if it completes, otherwise the
        // transaction rolls back.
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `eventRule`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public EventRuleDao eventRuleDao() {
        // Double-checked on a volatile field while locking on this database, so at most one
        // EventRuleDao is ever made.
        if (ruleDao == null) {
            synchronized (this) {
                if (ruleDao == null) {
                    ruleDao = new EventRuleDao(this);
                }
            }
        }
        return ruleDao;
    }
}
