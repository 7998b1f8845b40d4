/*
 * Two singleton Kotlin lambdas over TranslatedEvent: HIDDEN_FILTER reads the hidden flag, and
 * VALID_ENTRY_FILTER accepts rows whose rowId and timestamp both differ from -1.
 */
package app.history2;

import kotlin.jvm.functions.Function1;
import app.history.TranslatedEvent;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemFilter extends Lambda implements Function1 {
    public static final HistoryItemFilter HIDDEN_FILTER = new HistoryItemFilter(1, 0);
    public static final HistoryItemFilter VALID_ENTRY_FILTER = new HistoryItemFilter(1, 1);
    public final int kind;

    public HistoryItemFilter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            case 0:
                return ((TranslatedEvent) item).hidden;
            default:
                TranslatedEvent translatedEvent = (TranslatedEvent) item;
                // Example: rowId 5 with timestamp -1 fails; both fields must be set for the entry
                // to count.
                return translatedEvent.rowId != -1 && translatedEvent.timestamp != -1L;
        }
    }
}
