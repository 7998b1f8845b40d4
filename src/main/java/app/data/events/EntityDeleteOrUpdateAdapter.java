package app.data.events;

import app.db.i_2;

import app.db.r_2;

import u1.j_2;

/**
 * Kinds: 0 deletes an event by _id, 1 by module and function, 2 updates an event, 3 deletes a
 * rule, 4 deletes a setting by _id, any other updates a setting.
 */
public final class EntityDeleteOrUpdateAdapter extends i_2 {
    public final int kind;

    public EntityDeleteOrUpdateAdapter(r_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String g() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `event_list` WHERE `_id` = ?";
            case 1:
                return "DELETE FROM `event_list` WHERE `module` = ? AND `function` = ?";
            case 2:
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
     * Only kind 1 takes a ModuleFunction; every other kind casts to PartialHiddenRule and binds
     * three values, matching the three placeholders of kind 3.
     */
    public void m(j_2 statement, Object obj) {
        switch (this.kind) {
            case 1:
                ModuleFunction moduleFunction = (ModuleFunction) obj;
                String module = moduleFunction.module;
                if (module == null) {
                    statement.i(1);
                } else {
                    statement.j(module, 1);
                }
                String function = moduleFunction.function;
                if (function == null) {
                    statement.i(2);
                    // Returning stops case 1 from falling into the default cast.
                    return;
                } else {
                    statement.j(function, 2);
                    return;
                }
            default:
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
                String packageName = partialHiddenRule.packageName;
                if (packageName == null) {
                    statement.i(3);
                    return;
                } else {
                    statement.j(packageName, 3);
                    return;
                }
        }
    }
}
