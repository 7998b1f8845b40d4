/*
 * Pairs each platform vibration usage code from VibrationAttributes with a label resource and
 * exposes both through EventReason. VibrationMapper's constructor keys an EventReason array by
 * getCode, so an array of these constants yields one entry per constant only while their codes
 * stay distinct.
 */
package vibration;

import android.os.VibrationAttributes;

import app.history.EventReason;

import com.samsung.android.app.goodcatch.R;

/**
 * Vibration reasons: the event value is the vibration's usage (VibrationAttributes.USAGE_*).
 * getCode is the code, getLabelRes the label's string resource.
 */
public enum VibrationReason implements EventReason {
    ALARM(VibrationAttributes.USAGE_ALARM, R.string.vibration_reason_usage_alarm),
    RINGTONE(VibrationAttributes.USAGE_RINGTONE, R.string.vibration_reason_usage_ringtone),
    NOTIFICATION(VibrationAttributes.USAGE_NOTIFICATION, R.string.vibration_reason_usage_notification),
    COMMUNICATION_REQUEST(VibrationAttributes.USAGE_COMMUNICATION_REQUEST, R.string.vibration_reason_usage_communication_request),
    TOUCH(VibrationAttributes.USAGE_TOUCH, R.string.vibration_reason_usage_touch),
    PHYSICAL_EMULATION(VibrationAttributes.USAGE_PHYSICAL_EMULATION, R.string.vibration_reason_usage_physical_emulation),
    HARDWARE_FEEDBACK(VibrationAttributes.USAGE_HARDWARE_FEEDBACK, R.string.vibration_reason_usage_hardware_feedback),
    ACCESSIBILITY(VibrationAttributes.USAGE_ACCESSIBILITY, R.string.vibration_reason_usage_accessibility),
    MEDIA(VibrationAttributes.USAGE_MEDIA, R.string.vibration_reason_usage_media);

    /**
     * Holds the VibrationAttributes constant itself; for example, TOUCH keeps USAGE_TOUCH, so a
     * recorded usage compares equal to it directly.
     */
    private final int code;
    private final int labelRes;

    VibrationReason(int code, int labelRes) {
        this.code = code;
        this.labelRes = labelRes;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Every vibration reason is visible, so a visibility check never hides any of them.
     */
    @Override
    public boolean isVisible() {
        return true;
    }
}
