package app.data.events;

import app.db.i_2;

import app.db.r_2;

import u1.j_2;

/**
 * The kind picks the table: 0 event_list, 1 eventRule, any other onoff_setting. g() and m() must
 * agree on kind and column order.
 */
public final class EntityInsertAdapter extends i_2 {
    public final int kind;

    public EntityInsertAdapter(r_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String g() {
        switch (this.kind) {
            case 0:
                // OR IGNORE: a row that breaks a constraint is skipped and the existing row is
                // kept.
                return "INSERT OR IGNORE INTO `event_list` (`_id`,`module`,`function`,`package`,`time`,`value`,`message`,`extra`,`badge`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // OR REPLACE: a rule that breaks a constraint replaces the existing row.
                return "INSERT OR REPLACE INTO `eventRule` (`moduleName`,`functionName`,`packageName`) VALUES (?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `onoff_setting` (`_id`,`module`,`function`,`value`,`backup`) VALUES (?,?,?,?,?)";
        }
    }

    /**
     * Indexes start at 1 and follow the column list of g() for the same kind. obj must match the
     * kind, or the cast throws ClassCastException.
     */
    public final void m(j_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                EventListItem eventListItem = (EventListItem) obj;
                Integer rowId = eventListItem.rowId;
                if (rowId == null) {
                    statement.i(1);
                } else {
                    statement.e(1, rowId.intValue());
                }
                String module = eventListItem.module;
                if (module == null) {
                    statement.i(2);
                } else {
                    statement.j(module, 2);
                }
                String function = eventListItem.function;
                if (function == null) {
                    statement.i(3);
                } else {
                    statement.j(function, 3);
                }
                String packageName = eventListItem.packageName;
                if (packageName == null) {
                    statement.i(4);
                } else {
                    statement.j(packageName, 4);
                }
                String time = eventListItem.time;
                if (time == null) {
                    statement.i(5);
                } else {
                    statement.j(time, 5);
                }
                String value = eventListItem.value;
                if (value == null) {
                    statement.i(6);
                } else {
                    statement.j(value, 6);
                }
                String message = eventListItem.message;
                if (message == null) {
                    statement.i(7);
                } else {
                    statement.j(message, 7);
                }
                String extra = eventListItem.extra;
                if (extra == null) {
                    statement.i(8);
                } else {
                    statement.j(extra, 8);
                }
                String badge = eventListItem.badge;
                if (badge == null) {
                    // Every branch returns here; without the returns, case 0 would fall into case
                    // 1 and fail casting an EventListItem to PartialHiddenRule.
                    statement.i(9);
                    return;
                } else {
                    statement.j(badge, 9);
                    return;
                }
            case 1:
                PartialHiddenRule partialHiddenRule = (PartialHiddenRule) obj;
                String moduleName = partialHiddenRule.moduleName;
                if (moduleName == null) {
                    statement.i(1);
                } else {
                    statement.j(moduleName, 1);
                }
                String functionName = partialHiddenRule.functionName;
                if (functionName == null) {
                    statement.i(2);
                } else {
                    statement.j(functionName, 2);
                }
                String rulePackageName = partialHiddenRule.packageName;
                if (rulePackageName == null) {
                    statement.i(3);
                    return;
                } else {
                    statement.j(rulePackageName, 3);
                    return;
                }
            // Covers kind 2 and any other value, matching the default table of g().
            default:
                OnOffSettingItem onOffSettingItem = (OnOffSettingItem) obj;
                Integer id = onOffSettingItem.id;
                if (id == null) {
                    statement.i(1);
                } else {
                    statement.e(1, id.intValue());
                }
                String settingModule = onOffSettingItem.module;
                if (settingModule == null) {
                    statement.i(2);
                } else {
                    statement.j(settingModule, 2);
                }
                String settingFunction = onOffSettingItem.function;
                if (settingFunction == null) {
                    statement.i(3);
                } else {
                    statement.j(settingFunction, 3);
                }
                String settingValue = onOffSettingItem.value;
                if (settingValue == null) {
                    statement.i(4);
                } else {
                    statement.j(settingValue, 4);
                }
                String backup = onOffSettingItem.backup;
                if (backup == null) {
                    statement.i(5);
                    return;
                } else {
                    statement.j(backup, 5);
                    return;
                }
        }
    }
}
