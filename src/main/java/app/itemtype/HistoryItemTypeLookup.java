/*
 * Turns a row's viewType back into its HistoryItemType by a linear scan of the constants.
 */
package app.itemtype;

import app.historylist.HistoryItemType;

public final class HistoryItemTypeLookup {
    private HistoryItemTypeLookup() {
    }

    /** The item type of a row's viewType; an unknown viewType throws. */
    public static HistoryItemType fromViewType(int viewType) {
        for (HistoryItemType type : HistoryItemType.values()) {
            if (type.viewType == viewType) {
                return type;
            }
        }
        // For example, viewType 4 matches no constant and ends here.
        throw new IllegalArgumentException("Unknown viewType " + viewType);
    }
}
