/*
 * Gives each reason its code, label resource and visibility through one type.
 */
package app.history;

/**
 * A reason an event record names: its code, its label's string resource, and whether it is shown.
 */
public interface EventReason {
    int getCode();

    int getLabelRes();

    boolean isVisible();
}
