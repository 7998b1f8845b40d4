/*
 * Room delete and update adapters for the event_list, eventRule and onoff_setting tables; the kind
 * passed at construction picks both the SQL from createQuery() and how bind() fills its
 * placeholders. Deletes match on the id, on module and function, or on all three rule names.
 * Updates rewrite every column of the row whose id matches.
 */
package app.data.events;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public EntityDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `event_list` WHERE `_id` = ?";
            case 1:
                return "DELETE FROM `event_list` WHERE `module` = ? AND `function` = ?";
            case 2:
                // UPDATE OR IGNORE skips the row without an error when the new values break a
                // constraint.
                return "UPDATE OR IGNORE `event_list` SET `_id` = ?,`module` = ?,`function` = ?,`package` = ?,`time` = ?,`value` = ?,`message` = ?,`extra` = ?,`badge` = ? WHERE `_id` = ?";
            case 3:
                return "DELETE FROM `eventRule` WHERE `moduleName` = ? AND `functionName` = ? AND `packageName` = ?";
            case 4:
                return "DELETE FROM `onoff_setting` WHERE `_id` = ?";
            default:
                return "UPDATE OR IGNORE `onoff_setting` SET `_id` = ?,`module` = ?,`function` = ?,`value` = ?,`backup` = ? WHERE `_id` = ?";
        }
    }

    /**
     * Kinds 0 and 2 take an EventListItem, 1 a ModuleFunction, 3 a PartialHiddenRule, 4 and any
     * other an OnOffSettingItem; values follow the placeholders of createQuery() for the kind.
     */
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                // SimpleSQLiteQuery.bind binds the array in order from index 1, choosing the bind
                // call from each element's type and binding null as NULL.
                SimpleSQLiteQuery.bind(statement, new Object[]{((EventListItem) entity).rowId});
                return;
            case 2:
                EventListItem event = (EventListItem) entity;
                // rowId fills both the first and the last placeholder, the new `_id` and the `_id`
                // in WHERE. Example: rowId 5 binds 5 at index 1 and again at index 10.
                SimpleSQLiteQuery.bind(statement, new Object[]{event.rowId, event.module, event.function, event.packageName,
                        event.time, event.value, event.message, event.extra, event.badge, event.rowId});
                return;
            case 4:
                SimpleSQLiteQuery.bind(statement, new Object[]{((OnOffSettingItem) entity).id});
                return;
            case 1:
                ModuleFunction moduleFunction = (ModuleFunction) entity;
                String module = moduleFunction.module;
                // A null field binds SQL NULL, and `module` = NULL matches no row in the WHERE
                // clause, since NULL never compares equal.
                if (module == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, module);
                }
                String function = moduleFunction.function;
                if (function == null) {
                    statement.bindNull(2);
                    // Returning stops case 1 from falling into case 3's cast.
                    return;
                } else {
                    statement.bindString(2, function);
                    return;
                }
            case 3:
                PartialHiddenRule partialHiddenRule = (PartialHiddenRule) entity;
                String moduleName = partialHiddenRule.moduleName;
                // Each of the three names is bound at the index of its column in the DELETE's
                // WHERE clause.
                if (moduleName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, moduleName);
                }
                String functionName = partialHiddenRule.functionName;
                if (functionName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, functionName);
                }
                String packageName = partialHiddenRule.packageName;
                if (packageName == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, packageName);
                    return;
                }
            default:
                // Kind 5 and any unlisted kind reach here, matching the default query of
                // createQuery(): id, the four other columns, then id again for WHERE.
                OnOffSettingItem setting = (OnOffSettingItem) entity;
                SimpleSQLiteQuery.bind(statement, new Object[]{setting.id, setting.module, setting.function, setting.value,
                        setting.backup, setting.id});
        }
    }
}
