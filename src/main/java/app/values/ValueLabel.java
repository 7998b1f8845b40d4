/*
 * An immutable pair: SettingEntry matches a recorded value against value with equals and returns
 * labelRes.
 */
package app.values;

/**
 * A stored setting value and the string resource that shows it.
 */
public final class ValueLabel {
    public final String value;
    public final int labelRes;

    public ValueLabel(String value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }
}
