/*
 * Holds one event row: a row id, a module and function, a package, a timestamp, two extras that
 * may be null, a badge flag, a category and a mutable hidden flag. Equality and hashing cover
 * every field, including hidden.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatedEvent {
    public final String category;
    public final boolean badged;
    /**
     * Compared and hashed like any other field, so two events are equal only when their row ids
     * also match.
     */
    public final int rowId;
    public final String module;
    public final String function;
    public final String packageName;
    public final long timestamp;
    public final String firstExtra;
    public final String secondExtra;
    /**
     * The only mutable field. It starts false, and because it is part of equals and hashCode,
     * setting it changes both results.
     */
    public boolean hidden;

    public TranslatedEvent(int rowId, String module, String function, String packageName, long timestamp, String firstExtra, String secondExtra, boolean badged, String category) {
        this.rowId = rowId;
        this.module = module;
        this.function = function;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.badged = badged;
        this.category = category;
        this.hidden = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TranslatedEvent)) return false;
        TranslatedEvent event = (TranslatedEvent) obj;

        if (rowId != event.rowId) return false;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(module, event.module)) return false;
        if (!Intrinsics.areEqual(function, event.function)) return false;
        if (!Intrinsics.areEqual(packageName, event.packageName)) return false;
        if (timestamp != event.timestamp) return false;
        if (!Intrinsics.areEqual(firstExtra, event.firstExtra)) return false;
        if (!Intrinsics.areEqual(secondExtra, event.secondExtra)) return false;
        if (badged != event.badged) return false;
        if (!Intrinsics.areEqual(category, event.category)) return false;
        if (hidden != event.hidden) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(rowId);
        result = result * 31 + module.hashCode();
        result = result * 31 + function.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + Long.hashCode(timestamp);
        // A null extra hashes as 0, so an event with null extras can still be hashed.
        result = result * 31 + (firstExtra == null ? 0 : firstExtra.hashCode());
        result = result * 31 + (secondExtra == null ? 0 : secondExtra.hashCode());
        result = result * 31 + Boolean.hashCode(badged);
        result = result * 31 + category.hashCode();
        result = result * 31 + Boolean.hashCode(hidden);
        return result;
    }

    @Override
    public final String toString() {
        // rowId is labelled _id in the text form.
        return "TranslatedEvent(_id=" + rowId + ", module=" + module + ", function=" + function
                + ", packageName=" + packageName + ", timestamp=" + timestamp
                + ", firstExtra=" + firstExtra + ", secondExtra=" + secondExtra
                + ", badged=" + badged + ", category=" + category + ", isHidden=" + hidden + ")";
    }
}
