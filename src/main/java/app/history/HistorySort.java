/*
 * Lists the five sort orders; SortState names the same five in the same order, with codes 0 to 4.
 */
package app.history;

/**
 * How a history list is ordered: by time, by package (a count per package, or one package's
 * events), or by extra (grouped by the first extra, or one group's events).
 */
public enum HistorySort {
    TIMESTAMP,
    PACKAGE,
    PACKAGE_DETAIL,
    EXTRA,
    EXTRA_DETAIL
}
