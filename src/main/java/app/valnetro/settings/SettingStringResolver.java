/*
 * Turns a stored setting value into localized display text. resolveValue first narrows the
 * enabled-services key to the service whose presence changed, and rescales two numeric settings.
 * It then finds the SettingEntry with that key and formats its value resource with the value.
 * Lookup failures are logged, and the value, rescaled if it was, is returned as is.
 */
package app.valnetro.settings;

import android.content.res.Resources;
import android.util.Log;

import app.util.ContextHolder;
import app.history.ValueConversionException;

public final class SettingStringResolver {
    public final ContextHolder contextHolder;

    public SettingStringResolver(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * previous is the earlier stored value; it matters for the services key and is passed on to
     * getValueRes.
     */
    public String resolveValue(String key, String value, String previous) throws ValueConversionException {
        if (value == null) {
            throw new ValueConversionException(key + " is null.");
        }

        if (key.equals("enabled_accessibility_services")) {
            if (previous == null) previous = "";
            // Each XOR is true when exactly one side names the service. TalkBack is checked first,
            // so if it and another service both changed the key becomes TalkBackService; if none
            // changed, the key is left as it was.
            key = !(value.contains("TalkBackService") ^ previous.contains("TalkBackService"))
                    ? !(value.contains("UniversalSwitchService") ^ previous.contains("UniversalSwitchService"))
                    ? !(value.contains("AssistantMenuService") ^ previous.contains("AssistantMenuService"))
                    ? !(value.contains("JustSpeakService") ^ previous.contains("JustSpeakService"))
                    ? key
                    : "JustSpeakService"
                    : "AssistantMenuService"
                    : "UniversalSwitchService"
                    : "TalkBackService";
        }

        if (key.equals("long_press_timeout")) {
            // Milliseconds to seconds: "500" becomes "0.5". Parsing happens outside the try, so
            // non-numeric input throws NumberFormatException to the caller.
            value = Float.toString(Integer.parseInt(value) / 1000.0F);
        } else if (key.equals("color_lens_opacity")) {
            int parsedValue = Integer.parseInt(value);
            if (parsedValue < 0 || parsedValue > 8) {
                throw new ValueConversionException(value.concat("is unknown value."));
            }
            // Levels 0 to 8 map to 20% to 60% in steps of 5; level 3 gives "35%".
            value = parsedValue * 5 + 20 + "%";
        }

        try {
            SettingEntry[] entries = SettingEntry.values();
            int length = entries.length;
            int index = 0;
            while (index < length) {
                SettingEntry entry = entries[index];
                if (!entry.key.equals(key)) {
                    index++;
                } else {
                    return this.contextHolder.context.getString(entry.getValueRes(value, previous), value);
                }
            }
            throw new UnknownSettingException();
        } catch (UnknownSettingException | Resources.NotFoundException | UnsupportedValueException | NumberFormatException exception) {
            Log.w("o", "Failed to get string from key: " + key + ", value:" + value);
            // Returns the value after any rescaling, so a failed lookup for opacity level 3 still
            // shows "35%".
            return value;
        }
    }
}
