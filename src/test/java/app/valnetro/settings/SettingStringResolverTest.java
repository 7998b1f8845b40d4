/*
 * Checks how setting values become display text. resolveValue takes a key, the new value and the
 * old value. It returns a known text where one exists, keeps the raw value where none applies, and
 * throws ValueConversionException for values it cannot convert.
 */
package app.valnetro.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.util.ContextHolder;

import app.history.ValueConversionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingStringResolverTest {
    final SettingStringResolver resolver = new SettingStringResolver(new ContextHolder(RuntimeEnvironment.getApplication(), 10, false));

    @Test
    public void valuesGetTheirTexts() throws Exception {
        assertEquals("On", resolver.resolveValue("bold_text", "1", "0"));
        assertEquals("Off", resolver.resolveValue("bold_text", "0", "1"));
        // The timeout in milliseconds is shown in seconds, so 500 becomes 0.5 seconds, and an
        // opacity of 4 becomes 40%.
        assertEquals("0.5 seconds", resolver.resolveValue("long_press_timeout", "500", null));
        assertEquals("40%", resolver.resolveValue("color_lens_opacity", "4", null));
    }

    @Test
    public void accessibilityServiceListNamesTheServiceThatChanged() throws Exception {
        String talkBack = "com.google/.TalkBackService";
        // A service that is in the new list but not in the old one gives On, and a service removed
        // from the list gives Off.
        assertEquals("On", resolver.resolveValue("enabled_accessibility_services", talkBack, null));
        assertEquals("Off", resolver.resolveValue("enabled_accessibility_services", "", talkBack));
        // No listed service changed: the key has no text, so the raw list is kept.
        assertEquals(talkBack, resolver.resolveValue("enabled_accessibility_services", talkBack, talkBack));
    }

    @Test
    public void unknownKeysAndValuesKeepTheRawValue() throws Exception {
        assertEquals("x", resolver.resolveValue("no_such_setting", "x", null));
        // The key is known, but the value 2 has no text, so the raw value comes back. An opacity
        // of 9 and a null new value throw instead of keeping the raw value.
        assertEquals("2", resolver.resolveValue("bold_text", "2", null));
        assertThrows(ValueConversionException.class, () -> resolver.resolveValue("color_lens_opacity", "9", null));
        assertThrows(ValueConversionException.class, () -> resolver.resolveValue("bold_text", null, null));
    }
}
