/*
 * Ties each row kind to its viewType, layout and divider flag; HistoryItemTypeLookup turns a
 * viewType back into a kind by scanning these constants.
 */
package app.historylist;

import com.samsung.android.app.goodcatch.R;

/**
 * The kinds of history row, by the viewType the row mappers give them: each has its layout, and
 * the headers draw no divider (ListDividerDecoration gives them section corners instead).
 */
public enum HistoryItemType {
    HEADER(2, R.layout.history_header_item, true),
    EVENT(3, R.layout.history_event_item, false),
    PACKAGE(5, R.layout.history_package_item, false),
    PACKAGE_HEADER(8, R.layout.history_package_header_item, true),
    PACKAGE_EVENT(9, R.layout.history_package_event_item, false);

    /**
     * Must stay unique, as the lookup returns the first match; values such as 4, 6 and 7 belong to
     * no constant and make the lookup throw.
     */
    public final int viewType;
    public final int layoutId;
    public final boolean hidesDivider;

    HistoryItemType(int viewType, int layoutId, boolean hidesDivider) {
        this.viewType = viewType;
        this.layoutId = layoutId;
        this.hidesDivider = hidesDivider;
    }
}
