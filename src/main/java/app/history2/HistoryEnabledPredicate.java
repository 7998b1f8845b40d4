package app.history2;

import java.util.function.Predicate;

public final class HistoryEnabledPredicate implements Predicate {
    /**
     * True exactly when the event's hidden flag is set, via ENABLED_FILTER.
     */
    @Override
    public final boolean test(Object item) {
        return ((Boolean) HistoryItemFilter.ENABLED_FILTER.invoke(item)).booleanValue();
    }
}
