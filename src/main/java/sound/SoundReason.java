/*
 * Pairs each platform audio usage code with a label resource and exposes both through EventReason,
 * so a recorded usage value can be compared with getCode to find its label.
 */
package sound;

import android.media.AudioAttributes;

import app.history.EventReason;

import com.samsung.android.app.goodcatch.R;

/**
 * Sound played reasons: the event value is the sound's usage (AudioAttributes.USAGE_*).
 * getCode is the code, getLabelRes the label's string resource.
 */
public enum SoundReason implements EventReason {
    MEDIA(AudioAttributes.USAGE_MEDIA, R.string.sound_reason_usage_media),
    VOICE_COMMUNICATION(AudioAttributes.USAGE_VOICE_COMMUNICATION, R.string.sound_reason_usage_voice_communication),
    ALARM(AudioAttributes.USAGE_ALARM, R.string.sound_reason_usage_alarm),
    NOTIFICATION(AudioAttributes.USAGE_NOTIFICATION, R.string.sound_reason_usage_notification),
    RINGTONE(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, R.string.sound_reason_usage_ringtone),
    NOTIFICATION_EVENT(AudioAttributes.USAGE_NOTIFICATION_EVENT, R.string.sound_reason_usage_notification_event),
    ACCESSIBILITY(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY, R.string.sound_reason_usage_accessibility),
    NAVIGATION_GUIDANCE(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE, R.string.sound_reason_usage_navigation_guidance),
    SONIFICATION(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, R.string.sound_reason_usage_sonification),
    GAME(AudioAttributes.USAGE_GAME, R.string.sound_reason_usage_game),
    ASSISTANT(AudioAttributes.USAGE_ASSISTANT, R.string.sound_reason_usage_assistant);

    /**
     * Holds the AudioAttributes constant unchanged; for example, MEDIA keeps USAGE_MEDIA, so a
     * stored usage compares equal to it directly with no translation step.
     */
    private final int code;
    private final int labelRes;

    SoundReason(int code, int labelRes) {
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
     * Returns true for every constant, so any filtering on isVisible keeps all sound reasons.
     */
    @Override
    public boolean isVisible() {
        return true;
    }
}
