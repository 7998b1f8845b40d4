/*
 * Holds the values for one history row, with flags and text derived from them at construction. The
 * main constructor rejects null strings and works out whether there are new events, whether each
 * extra should be shown, and the count texts. The second constructor lets a caller swap selected
 * arguments for defaults through a bit mask before it delegates. Equality, hashing and the text
 * form use only the thirteen constructor values. This stays consistent because every derived field
 * follows from those values.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewItem {
    public final String category;
    public final boolean dimmed;
    public final int eventCount;
    public final String eventCountText;
    public final String firstExtra;
    public final int viewType;
    public final String module;
    public final String function;
    public final String packageName;
    public final long timestamp;
    /**
     * Bit flags: bit value 1 allows the first extra and 2 the second; no other bits are read here.
     */
    public final int extraType;
    public final String secondExtra;
    public final String summary;

    public final int newEventCount;
    public final String newEventCountText;
    public final boolean hasNewEvents;
    public final boolean hasFirstExtra;
    public final boolean hasSecondExtra;


    public HistoryViewItem(
            int viewType,
            String module,
            String function,
            String packageName,
            long timestamp,
            int extraType,
            String firstExtra,
            String secondExtra,
            String summary,
            int eventCount,
            int newEventCount,
            String category,
            boolean dimmed) {
        // Each of these throws on null, so equals and hashCode below can dereference these strings
        // without checks.
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(firstExtra, "firstExtra");
        Intrinsics.checkNotNullParameter(secondExtra, "secondExtra");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(category, "category");
        this.viewType = viewType;
        this.module = module;
        this.function = function;
        this.timestamp = timestamp;
        this.packageName = packageName;
        this.extraType = extraType;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.summary = summary;
        this.eventCount = eventCount;
        this.newEventCount = newEventCount;
        this.category = category;
        this.dimmed = dimmed;

        // UI Logic
        hasNewEvents = newEventCount > 0;
        // Needs both the flag bit and a non-empty value; for example, extraType 3 with firstExtra
        // "Wi-Fi" and secondExtra "" gives hasFirstExtra true and hasSecondExtra false.
        hasFirstExtra = (extraType & 1) == 1
                && !firstExtra.equals("");
        hasSecondExtra = (extraType & 2) == 2
                && !secondExtra.equals("");

        // UI Text strings
        eventCountText = String.valueOf(eventCount);
        // Plain decimal text with no grouping or formatting; a count of 0 gives "0".
        newEventCountText = String.valueOf(newEventCount);
    }

    /**
     * Each set bit from 8 to 4096 replaces one argument with its default, in parameter order from
     * packageName to dimmed. Bits 1, 2 and 4 are not read, so viewType, module and function always
     * pass through. For example, mask 24 (8 + 16) gives packageName "" and timestamp -1 and leaves
     * the rest unchanged. An argument whose bit is set may be null, because the default replaces
     * it before the null checks.
     */
    public HistoryViewItem(
            int viewType,
            String module,
            String function,
            String packageName,
            long timestamp,
            int extraType,
            String firstExtra,
            String secondExtra,
            String summary,
            int eventCount,
            int newEventCount,
            String category,
            boolean dimmed,
            int defaultArgMask) {
        this(
                viewType,
                module,
                function,
                (defaultArgMask & 8) != 0 ? "" : packageName,
                (defaultArgMask & 16) != 0 ? -1L : timestamp,
                (defaultArgMask & 32) != 0 ? 0 : extraType,
                (defaultArgMask & 64) != 0 ? "" : firstExtra,
                (defaultArgMask & 128) != 0 ? "" : secondExtra,
                (defaultArgMask & 256) != 0 ? "" : summary,
                (defaultArgMask & 512) != 0 ? 0 : eventCount,
                (defaultArgMask & 1024) != 0 ? 0 : newEventCount,
                (defaultArgMask & 2048) != 0 ? "" : category,
                (defaultArgMask & 4096) != 0 ? false : dimmed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistoryViewItem)) return false;
        HistoryViewItem item = (HistoryViewItem) obj;

        if (viewType != item.viewType) return false;
        if (!module.equals(item.module)) return false;
        if (!function.equals(item.function)) return false;
        if (!packageName.equals(item.packageName)) return false;
        if (timestamp != item.timestamp) return false;
        if (extraType != item.extraType) return false;
        if (!firstExtra.equals(item.firstExtra)) return false;
        if (!secondExtra.equals(item.secondExtra)) return false;
        if (!summary.equals(item.summary)) return false;
        if (eventCount != item.eventCount) return false;
        if (newEventCount != item.newEventCount) return false;
        if (!category.equals(item.category)) return false;
        if (dimmed != item.dimmed) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order that equals checks them, multiplying by 31 at each
        // step; the derived flags and texts are left out because they add nothing.
        int result = Integer.hashCode(viewType);
        result = result * 31 + module.hashCode();
        result = result * 31 + function.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + Integer.hashCode(extraType);
        result = result * 31 + firstExtra.hashCode();
        result = result * 31 + secondExtra.hashCode();
        result = result * 31 + summary.hashCode();
        result = result * 31 + Integer.hashCode(eventCount);
        result = result * 31 + Integer.hashCode(newEventCount);
        result = result * 31 + category.hashCode();
        result = result * 31 + Boolean.hashCode(dimmed);
        return result;
    }

    @Override
    public final String toString() {
        return "HistoryViewItem(viewType=" + viewType
                + ", module=" + module
                + ", function=" + function
                + ", packageName=" + packageName
                + ", timestamp=" + timestamp
                + ", extraType=" + extraType
                + ", firstExtra=" + firstExtra
                + ", secondExtra=" + secondExtra
                + ", summary=" + summary
                + ", eventCount=" + eventCount
                + ", newEventCount=" + newEventCount
                + ", category=" + category
                + ", dimmed=" + dimmed + ")";
    }
}
