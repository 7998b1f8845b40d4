/*
 * Checks the labels that each feature's mapper gives an event record. The value field goes through
 * the first extra mapper, and the extra field through the package and second extra mappers. The
 * settings model also filters events by the keys passed to its constructor. Only labels, fallbacks
 * and empty results are compared.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.util.ContextHolder;

import app.data.events.ValneTroDBEvent;
import app.detail.SettingsHistoryModel;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.syvario.SyvaRioRegistry;

import callmode.CallModeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ringermode.RingerModeMapper;

import sound.SoundReason;

import vibration.VibrationMapper;
import vibration.VibrationReason;

/** The labels each feature's mappers give an event record. */
@RunWith(RobolectricTestRunner.class)
public class FeatureLabelsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ContextHolder holder = new ContextHolder(context, 0);

    /**
     * Builds a record with a fixed module, function and time, so that only the package, value and
     * extra change between cases.
     */
    static ValneTroDBEvent event(String pkg, String value, String extra) {
        return new ValneTroDBEvent("1", "m", "f", pkg, "0", value, "", extra, "on");
    }

    /**
     * Runs the factory's first extra mapper on a record from package a.b, with no extra.
     */
    static Object reason(FunctionFactory factory, String value) {
        return factory.getFirstExtraMapper().apply(event("a.b", value, ""));
    }

    @Test
    public void modeLabelsWithTheirUnknownFallbacks() {
        CallModeMapper callMode = new CallModeMapper(holder);
        assertEquals("In communication", reason(callMode, "3"));
        // An unknown call mode keeps its number in the label, while a missing value gets plain
        // "Unknown".
        assertEquals("Unknown mode (9)", reason(callMode, "9"));
        assertEquals("Unknown", reason(callMode, null));
        RingerModeMapper ringer = new RingerModeMapper(holder);
        assertEquals("Vibrate", reason(ringer, "1"));
        // The ringer mode fallback carries no number, unlike the call mode one.
        assertEquals("Unknown", reason(ringer, "7"));
    }

    @Test
    public void vibrationReasonAndSourceFromValueAndExtra() {
        VibrationMapper vibration = new VibrationMapper(holder, VibrationReason.values());
        assertEquals("Alarm", reason(vibration, "17"));
        assertEquals("Unknown usage (99)", reason(vibration, "99"));
        // For this value the reason label is empty rather than a fallback.
        assertEquals("", reason(vibration, "0"));
        ValneTroDBEvent notification = event("android", "49", "Notification (com.example.app 0x10 channel)");
        // When the extra has the notification form with a package inside it, that package replaces
        // the record's "android", and no second label is given.
        assertEquals("com.example.app", vibration.getPackageMapper().apply(notification));
        assertEquals("", vibration.getSecondExtraMapper().apply(notification));
        ValneTroDBEvent byName = event("android", "33", "Notification (Messages)");
        // A notification extra that names no package keeps the record's package and gets the
        // "Notification" label.
        assertEquals("android", vibration.getPackageMapper().apply(byName));
        assertEquals("Notification", vibration.getSecondExtraMapper().apply(byName));
    }

    @Test
    public void soundPlayedReasonAndRepeatedAlertLabel() {
        SyvaRioRegistry sound = new SyvaRioRegistry(holder, SoundReason.values());
        assertEquals("Alarm", reason(sound, "4"));
        assertEquals("Unknown (77)", reason(sound, "77"));
        assertEquals("Repeated notification alert", sound.getSecondExtraMapper().apply(event("a.b", "5", "repeat_notification_alerts")));
        // Only that exact extra gets the repeated-alert label; any other extra maps to an empty
        // string.
        assertEquals("", sound.getSecondExtraMapper().apply(event("a.b", "5", "other")));
    }

    @Test
    public void settingChangeNameValueAndTrackedKeys() {
        SettingsHistoryModel settings = new SettingsHistoryModel(HistoryScenario.SETTING_CHANGE_HISTORY, holder, "bold_text", "enabled_accessibility_services");
        ValneTroDBEvent bold = new ValneTroDBEvent("1", "m", "f", "a.b", "0", "1", "0", "bold_text", "on");
        assertEquals("Bold font", settings.getFirstExtraMapper().apply(bold));
        assertEquals("On", settings.getSecondExtraMapper().apply(bold));
        // The filter passes only records whose key was given to the constructor.
        assertEquals(true, settings.getEventFilter().apply(bold));
        ValneTroDBEvent services = new ValneTroDBEvent("1", "m", "f", "a.b", "0", "x/TalkBackService", "", "enabled_accessibility_services", "on");
        // For this key, the label is drawn from the value that names the service, not from the
        // key.
        assertEquals("TalkBack", settings.getFirstExtraMapper().apply(services));
        ValneTroDBEvent other = new ValneTroDBEvent("1", "m", "f", "a.b", "0", "1", "0", "screen_brightness", "on");
        assertEquals(false, settings.getEventFilter().apply(other));
        // An untracked key is filtered out, and its label falls back to "N/A".
        assertEquals("N/A", settings.getFirstExtraMapper().apply(other));
    }
}
