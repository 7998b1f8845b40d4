package app.history;

/**
 * Supplies the total count, the new count, and whether the counter is shown.
 */
public interface EventCounter {
    int getCount();

    int getNewCount();

    boolean isVisible();
}
