/*
 * A checked exception with only a message, so callers must catch or declare it.
 */
package app.history;

/**
 * A setting value that cannot be turned into its display text.
 */
public final class ValueConversionException extends Exception {
    public ValueConversionException(String message) {
        super(message);
    }
}
