/*
 * Mutable holder for an event's count, newCount and hidden flag, compared by all three fields.
 */
package app.history2;

public final class EventInfo {
    public int count;
    public boolean isHidden;
    public int newCount;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventInfo)) {
            return false;
        }
        EventInfo eventInfo = (EventInfo) other;
        if (this.count != eventInfo.count) {
            return false;
        }
        if (this.newCount != eventInfo.newCount) {
            return false;
        }
        return this.isHidden == eventInfo.isHidden;
    }

    public final int hashCode() {
        // Hashes the same three fields equals compares, with multiplier 31; e.g. count 1, newCount
        // 2, isHidden false gives (31 + 2) * 31 + 1237 = 2260. Changing a field changes the hash.
        return Boolean.hashCode(this.isHidden) + ((Integer.hashCode(this.newCount) + (Integer.hashCode(this.count) * 31)) * 31);
    }

    public final String toString() {
        return "EventInfo(count=" + this.count + ", newCount=" + this.newCount + ", isHidden=" + this.isHidden + ")";
    }
}
