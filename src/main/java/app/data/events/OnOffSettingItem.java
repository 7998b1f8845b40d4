/*
 * Value object for one onoff_setting row, with every column nullable. equals and hashCode use all
 * five fields with null-safe checks, so two items are equal only when id, module, function, value
 * and backup all match. toString gives the text that the DAO's dump joins.
 */
package app.data.events;

import java.util.Objects;

public final class OnOffSettingItem {
    public final String backup;
    public final Integer id;
    public final String function;
    public final String module;
    public final String value;

    public OnOffSettingItem(Integer id, String module, String function, String value, String backup) {
        super();
        this.id = id;
        this.module = module;
        this.function = function;
        this.value = value;
        this.backup = backup;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnOffSettingItem)) {
            return false;
        }
        OnOffSettingItem onOffSettingItem = (OnOffSettingItem) obj;
        // Objects.equals treats two nulls as equal; e.g. two items with a null id and identical
        // other fields are equal.
        return Objects.equals(this.id, onOffSettingItem.id) && Objects.equals(this.module, onOffSettingItem.module) && Objects.equals(this.function, onOffSettingItem.function) && Objects.equals(this.value, onOffSettingItem.value) && Objects.equals(this.backup, onOffSettingItem.backup);
    }

    public final int hashCode() {
        Integer idValue = this.id;
        // Folds each field as hash = (hash + fieldHash) * 31, in the same field order as equals,
        // with null adding 0; an item whose fields are all null hashes to 0.
        int hash = (idValue == null ? 0 : idValue.hashCode()) * 31;
        String moduleValue = this.module;
        int hash2 = (hash + (moduleValue == null ? 0 : moduleValue.hashCode())) * 31;
        String functionValue = this.function;
        int hash3 = (hash2 + (functionValue == null ? 0 : functionValue.hashCode())) * 31;
        String valueValue = this.value;
        int hash4 = (hash3 + (valueValue == null ? 0 : valueValue.hashCode())) * 31;
        String backupValue = this.backup;
        return hash4 + (backupValue != null ? backupValue.hashCode() : 0);
    }

    public final String toString() {
        // Labels the id as _id, the column name, rather than by the field name.
        StringBuilder sb = new StringBuilder("OnOffSettingItem(_id=");
        sb.append(this.id);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", function=");
        sb.append(this.function);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", backup=");
        return sb.append(this.backup).append(")").toString();
    }
}
