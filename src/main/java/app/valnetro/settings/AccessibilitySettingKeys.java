/*
 * Static data for accessibility setting history: a fixed array of system setting key names, and
 * two labels that pair the raw values "0" and "1" with off and on string resources.
 */
package app.valnetro.settings;

import app.values.ValueLabel;

import com.samsung.android.app.goodcatch.R;

/**
 * Abstract with only static members, so it serves purely as a holder of shared constants.
 */
public abstract class AccessibilitySettingKeys {
    /**
     * Setting key names, grouped by blank lines into related features; entries are plain string
     * literals, so any matching against them is exact and case-sensitive.
     */
    public static final String[] keys = {
            "enabled_accessibility_services", "enabled_accessibility_audio_description_by_default",
            "high_text_contrast_enabled", "show_button_background",
            "accessibility_display_inversion_enabled", "color_blind",
            "color_adjustment_type", "color_lens_switch",
            "color_lens_opacity", "color_lens_type",
            "remove_animations", "accessibility_reduce_transparency",
            "reduce_bright_colors_activated", "reduce_bright_colors_level",
            "reduce_bright_colors_persist_across_reboots", "accessibility_magnification_shortcut",
            "accessibility_large_pointer_icon",

            "bold_text",

            "odi_captions_enabled", "accessibility_captioning_enabled",
            "accessibility_captioning_font_scale", "accessibility_captioning_preset",
            "hearing_aid", "all_sound_off",
            "master_mono", "mono_audio_type",
            "call_read_caller_id", "call_read_caller_id_type",
            "automatic_answering_enable_sharedpref", "answeringmode_auto_time",
            "volumekey_mode", "incall_power_button_behavior",

            "access_control_enabled", "long_press_timeout",
            "tap_duration_enabled", "tap_duration_threshold",
            "touch_blocking_enabled", "touch_blocking_period",
            "accessibility_auto_action_type", "accessibility_pause_auto_click_with",
            "accessibility_auto_action_delay", "sticky_keys_enabled",
            "slow_keys_enabled", "slow_keys_period",
            "bounce_keys_enabled", "bounce_keys_period",

            "accessibility_button_mode",

            "flash_notification", "screen_notification",
            "camera_flash_notification", "screen_flash_notification",
            "accessibility_interactive_ui_timeout_ms"
    };

    /**
     * Pairs the stored string "0" with the OFF text resource, for settings that store a switch as
     * 0 or 1.
     */
    public static final ValueLabel SETTING_VALUE_OFF = new ValueLabel("0", R.string.SettingsProvider_setting_changed_OFF);
    /**
     * Counterpart for "1" and the ON text; both labels are created once, when the class loads.
     */
    public static final ValueLabel SETTING_VALUE_ON = new ValueLabel("1", R.string.SettingsProvider_setting_changed_ON);
}
