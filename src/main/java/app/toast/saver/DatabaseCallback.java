/*
 * Seeds onoff_setting from SWITCHES when Room first creates the file, and lends insertSwitch to
 * MigrationPair so the migration steps add rows the same way; the version 4 step also replays
 * onCreate.
 */
package app.toast.saver;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Puts in the master switch and one switch row per feature, all off, when the file is created. */
public final class DatabaseCallback extends RoomDatabase.Callback {
    /**
     * Fifteen (module, function) pairs, inserted in this order; a new feature needs a pair here so
     * that new files get its row.
     */
    private static final String[][] SWITCHES = {{"MasterInfoService", "master_info_onoff"}, {"VibratorService", "vibration"},
            {"AccessibilityManagerService", "toast"}, {"FeatureWakeUp", "wakeup"}, {"FeatureWakeUp", "wakeup_done"},
            {"FeatureWakeUp", "wakeup_ui_switch"}, {"AudioService", "ringermode"}, {"AudioService", "callmode"},
            {"FeatureDetectAds", "detectads"}, {"SettingsProvider", "setting_changed"}, {"Sample", "sample"},
            {"AudioService", "mediavolume"}, {"NotificationManagerService", "noti_blocked"},
            {"NotificationManagerService", "noti_muted"}, {"AudioService", "playback"}};

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (String[] row : SWITCHES) {
            insertSwitch(db, row[0], row[1]);
        }
    }

    static void insertSwitch(SupportSQLiteDatabase db, String module, String function) {
        // OR IGNORE drops a row only when a unique index rejects it, so repeats are skipped once
        // index_onoff_setting_module_function exists.
        db.execSQL("INSERT OR IGNORE INTO onoff_setting (module, function, value, backup) VALUES (?, ?, 'off', 'off')", new Object[]{module, function});
    }
}
