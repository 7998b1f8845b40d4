/*
 * Chooses its work from startVersion alone, so the end version only tells Room which step an
 * instance covers.
 */
package app.toast.saver;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One step of the main database's schema history. Versions 2 and 3 of the older provider's file
 * each added one switch row; version 4 is the Room schema, which adds the unique indexes and the
 * switches of the later features.
 */
public final class MigrationPair extends Migration {
    public MigrationPair(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // Every start version other than 1 and 2 takes the default branch.
        switch (startVersion) {
            case 1:
                DatabaseCallback.insertSwitch(db, "SettingsProvider", "setting_changed");
                break;
            case 2:
                DatabaseCallback.insertSwitch(db, "AudioService", "mediavolume");
                break;
            default:
                // The indexes come before onCreate so that its INSERT OR IGNORE skips switches the
                // file already has, keeping their stored value; building a unique index fails if
                // two rows already share its columns.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_onoff_setting_module_function` ON `onoff_setting` (`module`, `function`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_list_module_function_package_time` ON `event_list` (`module`, `function`, `package`, `time`)");
                DatabaseMigrations.callback.onCreate(db);
        }
    }
}
