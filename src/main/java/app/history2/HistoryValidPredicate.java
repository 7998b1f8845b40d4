/*
 * Java Predicate adapter over HistoryItemFilter.VALID_ENTRY_FILTER, keeping items whose rowId and
 * timestamp both differ from -1.
 */
package app.history2;

import java.util.function.Predicate;

public final class HistoryValidPredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        return ((Boolean) HistoryItemFilter.VALID_ENTRY_FILTER.invoke(item)).booleanValue();
    }
}
