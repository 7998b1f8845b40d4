/*
 * Maps each recorded setting key to a name resource and a value kind, and getValueRes uses that
 * kind to choose the string resource for a recorded value. Switches look the value up among the
 * off and on labels, and services test whether the value mentions their key. The other kinds get a
 * fixed seconds or plain resource. For a non-null value, only a kind 0 switch can throw.
 */
package app.valnetro.settings;

import app.values.ValueLabel;

import com.samsung.android.app.goodcatch.R;

/**
 * The settings whose values have a text: accessibility switches ("0"/"1"), the accessibility
 * services (on when the new service list names them), two values shown as numbers, and the setting
 * change history's settings (settings.SettingKey), switches or values shown as given.
 */
public enum SettingEntry {
    /**
     * The four kind 1 entries use a service class name as their key rather than a settings key,
     * because getValueRes looks for that name inside the recorded value.
     */
    TALKBACK("TalkBackService", 1, R.string.setting_name_talkback), UNIVERSAL_SWITCH("UniversalSwitchService", 1, R.string.setting_name_universal_switch),
    ASSISTANT_MENU("AssistantMenuService", 1, R.string.setting_name_assistant_menu), JUST_SPEAK("JustSpeakService", 1, R.string.setting_name_just_speak),
    /**
     * LONG_PRESS_TIMEOUT is the only kind 2 entry and so the only one mapped to the seconds
     * resource; COLOR_LENS_OPACITY beside it is kind 3 and is shown as recorded.
     */
    LONG_PRESS_TIMEOUT("long_press_timeout", 2, R.string.setting_name_long_press_timeout), COLOR_LENS_OPACITY("color_lens_opacity", 3, R.string.setting_name_color_lens_opacity),
    /**
     * Most entries from here on are kind 0. The kind 3 ones among them, such as MODE_RINGER,
     * FONT_SIZE and SCREEN_OFF_TIMEOUT, take values other than off and on, so they must stay out
     * of kind 0, which throws on anything but the two label values.
     */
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
    SCREEN_FLASH_NOTIFICATION("screen_flash_notification", 0, R.string.setting_name_screen_flash_notification),
    MODE_RINGER("mode_ringer", 3, R.string.setting_name_mode_ringer), INTELLIGENT_SLEEP_MODE("intelligent_sleep_mode", 0, R.string.setting_name_intelligent_sleep_mode),
    ENABLE_SMART_CAPTURE("enable_smart_capture", 0, R.string.setting_name_enable_smart_capture), SURFACE_PALM_SWIPE("surface_palm_swipe", 0, R.string.setting_name_surface_palm_swipe),
    MOTION_PICK_UP_TO_CALL_OUT("motion_pick_up_to_call_out", 0, R.string.setting_name_motion_pick_up_to_call_out), MOTION_PICK_UP("motion_pick_up", 0, R.string.setting_name_motion_pick_up),
    MOTION_MERGED_MUTE_PAUSE("motion_merged_mute_pause", 0, R.string.setting_name_motion_merged_mute_pause), SWIPE_TO_CALL_MESSAGE("swipe_to_call_message", 0, R.string.setting_name_swipe_to_call_message),
    DIRECT_SHARE("direct_share", 0, R.string.setting_name_direct_share), REDUCE_ANIMATIONS("reduce_animations", 0, R.string.setting_name_reduce_animations),
    LIFT_TO_WAKE("lift_to_wake", 0, R.string.setting_name_lift_to_wake), DOUBLE_TAB_TO_WAKE_UP("double_tab_to_wake_up", 0, R.string.setting_name_double_tab_to_wake_up),
    ANY_SCREEN_ENABLED("any_screen_enabled", 0, R.string.setting_name_any_screen_enabled), ONE_HANDED_OP_WAKEUP_TYPE("one_handed_op_wakeup_type", 3, R.string.setting_name_one_handed_op_wakeup_type),
    FINGERPRINT_GESTURE_QUICK("fingerprint_gesture_quick", 0, R.string.setting_name_fingerprint_gesture_quick), COVER_TEXT_DIRECTION("cover_text_direction", 3, R.string.setting_name_cover_text_direction),
    HDR_EFFECT("hdr_effect", 0, R.string.setting_name_hdr_effect), SHORT_PRESS_APP("short_press_app", 3, R.string.setting_name_short_press_app),
    LONG_PRESS_APP("long_press_app", 3, R.string.setting_name_long_press_app), ACTIVE_KEY_ON_LOCKSCREEN("active_key_on_lockscreen", 0, R.string.setting_name_active_key_on_lockscreen),
    /**
     * FUNCTION_KEY_CONFIG_DOUBLEPRESS is a kind 0 switch, while its _TYPE and _VALUE companions
     * and FUNCTION_KEY_CONFIG_LONGPRESS_TYPE are kind 3.
     */
    FUNCTION_KEY_CONFIG_DOUBLEPRESS("function_key_config_doublepress", 0, R.string.setting_name_function_key_config_doublepress), FUNCTION_KEY_CONFIG_DOUBLEPRESS_TYPE("function_key_config_doublepress_type", 3, R.string.setting_name_function_key_config_doublepress_type),
    FUNCTION_KEY_CONFIG_DOUBLEPRESS_VALUE("function_key_config_doublepress_value", 3, R.string.setting_name_function_key_config_doublepress_value), FUNCTION_KEY_CONFIG_LONGPRESS_TYPE("function_key_config_longpress_type", 3, R.string.setting_name_function_key_config_longpress_type),
    SCREEN_BRIGHTNESS_MODE("screen_brightness_mode", 0, R.string.setting_name_screen_brightness_mode), BLUE_LIGHT_FILTER("blue_light_filter", 0, R.string.setting_name_blue_light_filter),
    FONT_SIZE("font_size", 3, R.string.setting_name_font_size), NAVIGATION_BAR_GESTURE_WHILE_HIDDEN("navigation_bar_gesture_while_hidden", 0, R.string.setting_name_navigation_bar_gesture_while_hidden),
    NAVIGATIONBAR_KEY_ORDER("navigationbar_key_order", 3, R.string.setting_name_navigationbar_key_order), NAVIGATION_BAR_GESTURE_HINT("navigation_bar_gesture_hint", 0, R.string.setting_name_navigation_bar_gesture_hint),
    SCREEN_OFF_TIMEOUT("screen_off_timeout", 3, R.string.setting_name_screen_off_timeout), SCREEN_OFF_POCKET("screen_off_pocket", 0, R.string.setting_name_screen_off_pocket),
    DISPLAY_NIGHT_THEME("display_night_theme", 0, R.string.setting_name_display_night_theme), SCREEN_MODE_SETTING("screen_mode_setting", 3, R.string.setting_name_screen_mode_setting),
    AUTO_ADJUST_TOUCH("auto_adjust_touch", 0, R.string.setting_name_auto_adjust_touch), AOD_MODE("aod_mode", 0, R.string.setting_name_aod_mode);

    /**
     * For kind 1 entries, getValueRes also searches for this key inside the recorded value.
     */
    public final String key;
    public final int nameRes;
    /** 0 switch, 1 accessibility service, 2 seconds, 3 shown as given. */
    private final int kind;

    /**
     * Arguments come as key, kind, nameRes, an order unlike the field declarations. Both ints are
     * plain int, so a swap in a constant would compile and send getValueRes down the wrong branch.
     */
    SettingEntry(String key, int kind, int nameRes) {
        this.key = key;
        this.kind = kind;
        this.nameRes = nameRes;
    }

    /** The string resource for value; previous is the value before the change. */
    public int getValueRes(String value, String previous) {
        // The branch depends only on kind, and only kinds 0 and 1 read value at all.
        switch (kind) {
            case 0:
                // Checks the off label first, then on, and returns the first whose stored value
                // equals value. equals is called on the label's value, so a null value matches
                // nothing and falls through to the throw.
                for (ValueLabel label : new ValueLabel[]{AccessibilitySettingKeys.SETTING_VALUE_OFF, AccessibilitySettingKeys.SETTING_VALUE_ON}) {
                    if (label.value.equals(value)) {
                        return label.labelRes;
                    }
                }
                // Any other value ends here, so callers of a kind 0 entry must pass one of the two
                // label values or handle UnsupportedValueException.
                throw new UnsupportedValueException();
            case 1:
                // A plain substring test: for TALKBACK, a value such as
                // pkg/.TalkBackService:pkg/.Other gives the on label, and a value without that
                // text gives off. value must not be null here, since contains is called on it.
                return (value.contains(key) ? AccessibilitySettingKeys.SETTING_VALUE_ON : AccessibilitySettingKeys.SETTING_VALUE_OFF).labelRes;
            case 2:
                // Returns the seconds resource without reading value.
                return R.string.setting_value_seconds;
            default:
                // Covers kind 3 and any other kind number, always giving the plain resource.
                return R.string.setting_value_plain;
        }
    }
}
