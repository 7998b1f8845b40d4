package app.valnetro.settings;

import app.values.ValueLabel;

import com.samsung.android.app.goodcatch.R;

/**
 * The settings whose values have a text: accessibility switches ("0"/"1"), the accessibility
 * services (on when the new service list names them), and two values shown as numbers.
 */
public enum SettingEntry {
    TALKBACK("TalkBackService", 1, R.string.setting_name_talkback), UNIVERSAL_SWITCH("UniversalSwitchService", 1, R.string.setting_name_universal_switch),
    ASSISTANT_MENU("AssistantMenuService", 1, R.string.setting_name_assistant_menu), JUST_SPEAK("JustSpeakService", 1, R.string.setting_name_just_speak),
    LONG_PRESS_TIMEOUT("long_press_timeout", 2, R.string.setting_name_long_press_timeout), COLOR_LENS_OPACITY("color_lens_opacity", 3, R.string.setting_name_color_lens_opacity),
    AUDIO_DESCRIPTION("enabled_accessibility_audio_description_by_default", 0, R.string.setting_name_audio_description),
    HIGH_TEXT_CONTRAST("high_text_contrast_enabled", 0, R.string.setting_name_high_text_contrast), BUTTON_BACKGROUND("show_button_background", 0, R.string.setting_name_button_background),
    DISPLAY_INVERSION("accessibility_display_inversion_enabled", 0, R.string.setting_name_display_inversion), COLOR_BLIND("color_blind", 0, R.string.setting_name_color_blind),
    COLOR_LENS("color_lens_switch", 0, R.string.setting_name_color_lens), REMOVE_ANIMATIONS("remove_animations", 0, R.string.setting_name_remove_animations),
    REDUCE_TRANSPARENCY("accessibility_reduce_transparency", 0, R.string.setting_name_reduce_transparency),
    REDUCE_BRIGHT_COLORS("reduce_bright_colors_activated", 0, R.string.setting_name_reduce_bright_colors),
    REDUCE_BRIGHT_COLORS_PERSIST("reduce_bright_colors_persist_across_reboots", 0, R.string.setting_name_reduce_bright_colors_persist),
    LARGE_POINTER_ICON("accessibility_large_pointer_icon", 0, R.string.setting_name_large_pointer_icon), BOLD_TEXT("bold_text", 0, R.string.setting_name_bold_text),
    ODI_CAPTIONS("odi_captions_enabled", 0, R.string.setting_name_odi_captions), CAPTIONING("accessibility_captioning_enabled", 0, R.string.setting_name_captioning),
    HEARING_AID("hearing_aid", 0, R.string.setting_name_hearing_aid), ALL_SOUND_OFF("all_sound_off", 0, R.string.setting_name_all_sound_off), MASTER_MONO("master_mono", 0, R.string.setting_name_master_mono),
    READ_CALLER_ID("call_read_caller_id", 0, R.string.setting_name_read_caller_id), AUTO_ANSWER("automatic_answering_enable_sharedpref", 0, R.string.setting_name_auto_answer),
    ACCESS_CONTROL("access_control_enabled", 0, R.string.setting_name_access_control), TAP_DURATION("tap_duration_enabled", 0, R.string.setting_name_tap_duration),
    TOUCH_BLOCKING("touch_blocking_enabled", 0, R.string.setting_name_touch_blocking), STICKY_KEYS("sticky_keys_enabled", 0, R.string.setting_name_sticky_keys),
    SLOW_KEYS("slow_keys_enabled", 0, R.string.setting_name_slow_keys), BOUNCE_KEYS("bounce_keys_enabled", 0, R.string.setting_name_bounce_keys),
    FLASH_NOTIFICATION("flash_notification", 0, R.string.setting_name_flash_notification), SCREEN_NOTIFICATION("screen_notification", 0, R.string.setting_name_screen_notification),
    CAMERA_FLASH_NOTIFICATION("camera_flash_notification", 0, R.string.setting_name_camera_flash_notification),
    SCREEN_FLASH_NOTIFICATION("screen_flash_notification", 0, R.string.setting_name_screen_flash_notification);

    public final String key;
    public final int nameRes;
    /** 0 switch, 1 accessibility service, 2 seconds, 3 shown as given. */
    private final int kind;

    SettingEntry(String key, int kind, int nameRes) {
        this.key = key;
        this.kind = kind;
        this.nameRes = nameRes;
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
