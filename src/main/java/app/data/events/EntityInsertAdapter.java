/*
 * Room insert adapters for three tables, where each bind() writes an entity's fields at the
 * placeholder indexes of the matching INSERT. Kind 0 and any unlisted kind ignore a row that
 * breaks a constraint, while kind 1 replaces the conflicting eventRule row. Each field is bound as
 * SQL NULL when null and as text or an integer otherwise.
 */
package app.data.events;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The kind picks the table: 0 event_list, 1 eventRule, any other onoff_setting. createQuery() and bind() must
 * agree on kind and column order.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        // kind is final and set in the constructor, before acquire() can ask createQuery() for the
        // SQL.
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Nine placeholders, filled by case 0 of bind() at indexes 1 to 9. OR IGNORE makes
                // a conflicting insert a silent no-op instead of an exception and leaves the
                // existing row untouched.
                return "INSERT OR IGNORE INTO `event_list` (`_id`,`module`,`function`,`package`,`time`,`value`,`message`,`extra`,`badge`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // OR REPLACE deletes any row that conflicts on a unique constraint and inserts the
                // new one in its place.
                return "INSERT OR REPLACE INTO `eventRule` (`moduleName`,`functionName`,`packageName`) VALUES (?,?,?)";
            default:
                // Five placeholders for the five listed columns, which the default case of bind()
                // fills at indexes 1 to 5.
                return "INSERT OR IGNORE INTO `onoff_setting` (`_id`,`module`,`function`,`value`,`backup`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Indexes start at 1 and follow the column list of createQuery() for the same kind. entity must match the
     * kind, or the cast throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                EventListItem eventListItem = (EventListItem) entity;
                Integer rowId = eventListItem.rowId;
                // A null rowId is bound as NULL, not 0, so no number is supplied for `_id`.
                if (rowId == null) {
                    statement.bindNull(1);
                } else {
                    // The int id is widened to long for bindLong; every int fits, so no value
                    // changes.
                    statement.bindLong(1, rowId.intValue());
                }
                String module = eventListItem.module;
                if (module == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, module);
                }
                String function = eventListItem.function;
                if (function == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, function);
                }
                String packageName = eventListItem.packageName;
                if (packageName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, packageName);
                }
                // time is a String here, so it is bound as text, not as a number.
                String time = eventListItem.time;
                if (time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, time);
                }
                String value = eventListItem.value;
                if (value == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value);
                }
                String message = eventListItem.message;
                if (message == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, message);
                }
                String extra = eventListItem.extra;
                if (extra == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, extra);
                }
                String badge = eventListItem.badge;
                // badge is the last of the nine placeholders. Each branch returns, so control
                // never falls into case 1.
                if (badge == null) {
                    statement.bindNull(9);
                    return;
                } else {
                    statement.bindString(9, badge);
                    return;
                }
            case 1:
                // Uses the same three-index binding as the eventRule delete in
                // EntityDeleteOrUpdateAdapter, indexes 1 to 3.
                PartialHiddenRule partialHiddenRule = (PartialHiddenRule) entity;
                String moduleName = partialHiddenRule.moduleName;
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
                String rulePackageName = partialHiddenRule.packageName;
                if (rulePackageName == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, rulePackageName);
                    return;
                }
            // Covers kind 2 and any other value, matching the default table of createQuery().
            default:
                // Binds the five onoff_setting columns in the order `_id`, module, function,
                // value, backup.
                OnOffSettingItem onOffSettingItem = (OnOffSettingItem) entity;
                Integer id = onOffSettingItem.id;
                // As with event ids, a null id binds NULL instead of a number.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                String settingModule = onOffSettingItem.module;
                if (settingModule == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, settingModule);
                }
                String settingFunction = onOffSettingItem.function;
                if (settingFunction == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, settingFunction);
                }
                String settingValue = onOffSettingItem.value;
                if (settingValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, settingValue);
                }
                String backup = onOffSettingItem.backup;
                if (backup == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindString(5, backup);
                    return;
                }
        }
    }
}
