/*
 * Compares two events by firstExtra alone with String.compareTo, so events with equal extras
 * compare as equal.
 */
package app.sorting;

import app.history.TranslatedEvent;

import java.util.Comparator;

/**
 * Orders events by their first extra (null as ""), so that events of one extra come together; the
 * sort is stable, so each group keeps the incoming order. Kind 1 is the only kind the app uses.
 */
public final class EventComparator implements Comparator<TranslatedEvent> {
    public final int kind;

    public EventComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TranslatedEvent a, TranslatedEvent b) {
        String first = a.firstExtra == null ? "" : a.firstExtra;
        String second = b.firstExtra == null ? "" : b.firstExtra;
        // compareTo orders by UTF-16 code unit, case included: "B" sorts before "a", and a null
        // extra, read as "", sorts before any other.
        return first.compareTo(second);
    }
}
