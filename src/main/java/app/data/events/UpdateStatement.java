/*
 * Room shared statements for bulk updates and deletes on event_list and onoff_setting. The kind
 * fixed at construction picks the SQL, and callers bind its placeholders in the order they appear
 * in the text.
 */
package app.data.events;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatement extends SharedSQLiteStatement {

    public final int kind;

    public UpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE event_list SET badge = ? WHERE module = ? AND function = ?";
            case 1:
                return "DELETE FROM event_list";
            case 2:
                // DeleteBeforeTimeCallable binds a long at index 1 for this kind.
                return "DELETE FROM event_list WHERE time <= ?";
            case 3:
                return "UPDATE onoff_setting SET value = ? WHERE module = ? AND function = ?";
            case 4:
                return "UPDATE onoff_setting SET backup = ? WHERE module = ? AND function = ?";
            default:
                // Kind 5 and any unlisted kind take four placeholders: value, then backup, then
                // module and function.
                return "UPDATE onoff_setting SET value = ?, backup = ? WHERE module = ? AND function = ?";
        }
    }
}
