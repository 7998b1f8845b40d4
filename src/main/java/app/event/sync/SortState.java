/*
 * Codes run 0 to 4 and equal the ordinals; a new constant must be given its own code explicitly.
 */
package app.event.sync;

/**
 * The sort order of a history list, in the order of HistorySort; code is what the view model
 * stores for its feature.
 */
public enum SortState {
    SORT_TIMESTAMP(0),
    SORT_BY_PACKAGE(1),
    SORT_BY_PACKAGE_DETAIL(2),
    SORT_BY_EXTRA(3),
    SORT_BY_EXTRA_DETAIL(4);

    public final int code;

    SortState(int code) {
        this.code = code;
    }
}
