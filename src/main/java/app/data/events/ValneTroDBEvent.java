/*
 * Immutable value holder with the nine event_list fields, all held as strings including the id,
 * plus equals, hashCode and toString over them.
 */
package app.data.events;

import java.util.Objects;

public final class ValneTroDBEvent {
    /**
     * A String, unlike the Integer rowId of EventListItem.
     */
    public final String rowId;
    public final String module;
    public final String function;
    public final String packageName;
    public final String time;
    public final String value;
    public final String message;
    public final String extra;
    public final String badge;

    public ValneTroDBEvent(String rowId, String module, String function, String packageName, String time, String value, String message, String extra, String badge) {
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
        if (!(o instanceof ValneTroDBEvent)) {
            return false;
        }
        ValneTroDBEvent other = (ValneTroDBEvent) o;
        // Compares all nine fields null-safely, so nulls are accepted here.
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
        // Adds each field and multiplies by 31, except after badge, so the result is rowId * 31^8
        // + module * 31^7 + and so on down to + badge, wrapping on int overflow. module, function
        // and time are dereferenced unchecked and must be non-null, while the other fields count 0
        // when null. Example: with module, function and time "" and only badge "1" set, the result
        // is 49.
        int result = (rowId == null ? 0 : rowId.hashCode()) * 31;
        result = (result + module.hashCode()) * 31;
        result = (result + function.hashCode()) * 31;
        result = (result + (packageName == null ? 0 : packageName.hashCode())) * 31;
        result = (result + time.hashCode()) * 31;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        result = (result + (extra == null ? 0 : extra.hashCode())) * 31;
        return result + (badge == null ? 0 : badge.hashCode());
    }

    @Override
    public final String toString() {
        // Labels rowId as _id, the event_list column name.
        return new StringBuilder("ValneTroDBEvent(_id=").append(rowId).append(", module=").append(module)
                .append(", function=").append(function).append(", packageName=").append(packageName).append(", time=").append(time)
                .append(", value=").append(value).append(", message=").append(message).append(", extra=").append(extra)
                .append(", badge=").append(badge).append(")").toString();
    }
}
