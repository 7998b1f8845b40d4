package app.valnetro.settings;

/**
 * The SettingEntry has no text for the value.
 */
public final class UnsupportedValueException extends RuntimeException {
}
