/*
 * Stateless singleton that builds a fresh one-column cursor on each call. It has one row per key
 * from SettingKey.primaryKeys(), in iteration order.
 */
package lib.shared.app.common.base.setting.data.key;

import android.database.Cursor;
import android.database.MatrixCursor;

import settings.SettingKey;

/** The tracked setting keys as a cursor, in the db_key column of the registered provider's setting_list. */
public final class SettingListCursorSource {
    private static final SettingListCursorSource INSTANCE = new SettingListCursorSource();

    private SettingListCursorSource() {
    }

    public static SettingListCursorSource getInstance() {
        return INSTANCE;
    }

    /**
     * An empty key list gives a cursor that has the column but no rows.
     */
    public Cursor getCursorForKey() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"db_key"});
        for (String key : SettingKey.primaryKeys()) {
            cursor.addRow(new Object[]{key});
        }
        return cursor;
    }
}
