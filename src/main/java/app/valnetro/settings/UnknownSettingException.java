package app.valnetro.settings;

/**
 * No SettingEntry has the key.
 */
public final class UnknownSettingException extends RuntimeException {
}
