/*
 * Immutable value holder for one event_list row, with equals, hashCode and toString over all nine
 * fields. Room adapters bind it by field and QueryCallable builds it from a cursor, so any field
 * may be null.
 */
package app.data.events;

import java.util.Objects;

public final class EventListItem {
    /**
     * Boxed so that a row without an id can be held; the insert adapter binds a null here as NULL.
     */
    public final Integer rowId;
    public final String module;
    public final String function;
    public final String packageName;
    /**
     * Held as a String, so the cursor read and the insert binding both treat it as text.
     */
    public final String time;
    public final String value;
    public final String message;
    public final String extra;
    public final String badge;

    public EventListItem(Integer rowId, String module, String function, String packageName, String time, String value, String message, String extra, String badge) {
        this.rowId = rowId;
        this.module = module;
        this.function = function;
        this.packageName = packageName;
        this.time = time;
        this.value = value;
        this.message = message;
        this.extra = extra;
        this.badge = badge;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventListItem)) {
            return false;
        }
        EventListItem other = (EventListItem) o;
        // Compares field by field and null-safely, so two items with the same nulls in the same
        // places are equal.
        return Objects.equals(rowId, other.rowId)
                && Objects.equals(module, other.module)
                && Objects.equals(function, other.function)
                && Objects.equals(packageName, other.packageName)
                && Objects.equals(time, other.time)
                && Objects.equals(value, other.value)
                && Objects.equals(message, other.message)
                && Objects.equals(extra, other.extra)
                && Objects.equals(badge, other.badge);
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the fields in declaration order, where a null counts as
        // 0, so equal items hash equally. Example: with only badge = "1" set, the result is 49,
        // the hash of "1", since every earlier term is 0.
        int result = rowId == null ? 0 : rowId.hashCode();
        result = result * 31 + (module == null ? 0 : module.hashCode());
        result = result * 31 + (function == null ? 0 : function.hashCode());
        result = result * 31 + (packageName == null ? 0 : packageName.hashCode());
        result = result * 31 + (time == null ? 0 : time.hashCode());
        result = result * 31 + (value == null ? 0 : value.hashCode());
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (extra == null ? 0 : extra.hashCode());
        result = result * 31 + (badge == null ? 0 : badge.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Labels rowId as _id, its column name.
        return new StringBuilder("EventListItem(_id=").append(rowId).append(", module=").append(module)
                .append(", function=").append(function).append(", packageName=").append(packageName).append(", time=").append(time)
                .append(", value=").append(value).append(", message=").append(message).append(", extra=").append(extra)
                .append(", badge=").append(badge).append(")").toString();
    }
}
