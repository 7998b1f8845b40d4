/*
 * Adapts HistoryItemFilter.HIDDEN_FILTER into a java.util.function.Predicate, casting its result
 * to Boolean, for code that expects a Predicate.
 */
package app.history2;

import java.util.function.Predicate;

public final class HistoryHiddenPredicate implements Predicate {
    /**
     * True exactly when the event's hidden flag is set, via HIDDEN_FILTER.
     */
    @Override
    public final boolean test(Object item) {
        return ((Boolean) HistoryItemFilter.HIDDEN_FILTER.invoke(item)).booleanValue();
    }
}
