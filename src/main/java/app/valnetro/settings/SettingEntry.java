package app.valnetro.settings;

import app.values.ValueLabel;

import com.samsung.android.app.goodcatch.R;

/**
 * The settings whose values have a text: accessibility switches ("0"/"1"), the accessibility
 * services (on when the new service list names them), and two values shown as numbers.
 */
public enum SettingEntry {
    TALKBACK("TalkBackService", 1), UNIVERSAL_SWITCH("UniversalSwitchService", 1),
    ASSISTANT_MENU("AssistantMenuService", 1), JUST_SPEAK("JustSpeakService", 1),
    LONG_PRESS_TIMEOUT("long_press_timeout", 2), COLOR_LENS_OPACITY("color_lens_opacity", 3),
    AUDIO_DESCRIPTION("enabled_accessibility_audio_description_by_default", 0),
    HIGH_TEXT_CONTRAST("high_text_contrast_enabled", 0), BUTTON_BACKGROUND("show_button_background", 0),
    DISPLAY_INVERSION("accessibility_display_inversion_enabled", 0), COLOR_BLIND("color_blind", 0),
    COLOR_LENS("color_lens_switch", 0), REMOVE_ANIMATIONS("remove_animations", 0),
    REDUCE_TRANSPARENCY("accessibility_reduce_transparency", 0),
    REDUCE_BRIGHT_COLORS("reduce_bright_colors_activated", 0),
    REDUCE_BRIGHT_COLORS_PERSIST("reduce_bright_colors_persist_across_reboots", 0),
    LARGE_POINTER_ICON("accessibility_large_pointer_icon", 0), BOLD_TEXT("bold_text", 0),
    ODI_CAPTIONS("odi_captions_enabled", 0), CAPTIONING("accessibility_captioning_enabled", 0),
    HEARING_AID("hearing_aid", 0), ALL_SOUND_OFF("all_sound_off", 0), MASTER_MONO("master_mono", 0),
    READ_CALLER_ID("call_read_caller_id", 0), AUTO_ANSWER("automatic_answering_enable_sharedpref", 0),
    ACCESS_CONTROL("access_control_enabled", 0), TAP_DURATION("tap_duration_enabled", 0),
    TOUCH_BLOCKING("touch_blocking_enabled", 0), STICKY_KEYS("sticky_keys_enabled", 0),
    SLOW_KEYS("slow_keys_enabled", 0), BOUNCE_KEYS("bounce_keys_enabled", 0),
    FLASH_NOTIFICATION("flash_notification", 0), SCREEN_NOTIFICATION("screen_notification", 0),
    CAMERA_FLASH_NOTIFICATION("camera_flash_notification", 0),
    SCREEN_FLASH_NOTIFICATION("screen_flash_notification", 0);

    public final String key;
    /** 0 switch, 1 accessibility service, 2 seconds, 3 shown as given. */
    private final int kind;

    SettingEntry(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    /** The string resource for value; previous is the value before the change. */
    public int getValueRes(String value, String previous) {
        switch (kind) {
            case 0:
                for (ValueLabel label : new ValueLabel[]{AccessibilitySettingKeys.SETTING_VALUE_OFF, AccessibilitySettingKeys.SETTING_VALUE_ON}) {
                    if (label.value.equals(value)) {
                        return label.labelRes;
                    }
                }
                throw new UnsupportedValueException();
            case 1:
                return (value.contains(key) ? AccessibilitySettingKeys.SETTING_VALUE_ON : AccessibilitySettingKeys.SETTING_VALUE_OFF).labelRes;
            case 2:
                return R.string.setting_value_seconds;
            default:
                return R.string.setting_value_plain;
        }
    }
}
