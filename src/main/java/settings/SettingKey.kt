/*
 * Enumerates the tracked system setting keys and turns them into raw key strings and display
 * names. primaryKeys flattens the constants into their key strings in declaration order, which is
 * what TrackedKeys adds to its set. toString finds the SettingEntry whose key equals primaryKey
 * and resolves that entry's name resource through the context held by TrackedKeys. It throws
 * NoSuchElementException when no SettingEntry has the key, and NullPointerException when
 * TrackedKeys has no context holder yet.
 */
package settings

import app.valnetro.settings.SettingEntry

/**
 * The system settings whose changes the setting change history keeps (the setting_list of the older
 * provider in common/); primaryKey is the key the settings provider reports.
 */
enum class SettingKey(val primaryKey: String) {
    /**
     * Each argument must equal the settings provider's key exactly, since both tracking and the
     * SettingEntry lookup in toString compare these strings for equality.
     */
    MODE_RINGER("mode_ringer"),
    INTELLIGENT_SLEEP_MODE("intelligent_sleep_mode"),
    ENABLE_SMART_CAPTURE("enable_smart_capture"),
    SURFACE_PALM_SWIPE("surface_palm_swipe"),
    MOTION_PICK_UP_TO_CALL_OUT("motion_pick_up_to_call_out"),
    MOTION_PICK_UP("motion_pick_up"),
    MOTION_MERGED_MUTE_PAUSE("motion_merged_mute_pause"),
    SWIPE_TO_CALL_MESSAGE("swipe_to_call_message"),
    DIRECT_SHARE("direct_share"),
    REDUCE_ANIMATIONS("reduce_animations"),
    LIFT_TO_WAKE("lift_to_wake"),
    DOUBLE_TAB_TO_WAKE_UP("double_tab_to_wake_up"),
    ANY_SCREEN_ENABLED("any_screen_enabled"),
    ONE_HANDED_OP_WAKEUP_TYPE("one_handed_op_wakeup_type"),
    FINGERPRINT_GESTURE_QUICK("fingerprint_gesture_quick"),
    COVER_TEXT_DIRECTION("cover_text_direction"),
    HDR_EFFECT("hdr_effect"),
    SHORT_PRESS_APP("short_press_app"),
    LONG_PRESS_APP("long_press_app"),
    ACTIVE_KEY_ON_LOCKSCREEN("active_key_on_lockscreen"),
    FUNCTION_KEY_CONFIG_DOUBLEPRESS("function_key_config_doublepress"),
    FUNCTION_KEY_CONFIG_DOUBLEPRESS_TYPE("function_key_config_doublepress_type"),
    FUNCTION_KEY_CONFIG_DOUBLEPRESS_VALUE("function_key_config_doublepress_value"),
    FUNCTION_KEY_CONFIG_LONGPRESS_TYPE("function_key_config_longpress_type"),
    SCREEN_BRIGHTNESS_MODE("screen_brightness_mode"),
    BLUE_LIGHT_FILTER("blue_light_filter"),
    FONT_SIZE("font_size"),
    NAVIGATION_BAR_GESTURE_WHILE_HIDDEN("navigation_bar_gesture_while_hidden"),
    NAVIGATIONBAR_KEY_ORDER("navigationbar_key_order"),
    NAVIGATION_BAR_GESTURE_HINT("navigation_bar_gesture_hint"),
    SCREEN_OFF_TIMEOUT("screen_off_timeout"),
    SCREEN_OFF_POCKET("screen_off_pocket"),
    DISPLAY_NIGHT_THEME("display_night_theme"),
    SCREEN_MODE_SETTING("screen_mode_setting"),
    AUTO_ADJUST_TOUCH("auto_adjust_touch"),
    AOD_MODE("aod_mode");

    /** The text the tracked-settings help list shows: the setting's name. */
    fun toString(trackedKeys: TrackedKeys): String =
        trackedKeys.contextHolder!!.context.getString(SettingEntry.values().first { it.key == primaryKey }.nameRes)

    /**
     * primaryKeys builds a new array on every call, with one string per constant in declaration
     * order; the 36 constants above give 36 entries, starting with mode_ringer.
     */
    companion object {
        /** Every key the setting change feature tracks. */
        @JvmStatic
        fun primaryKeys(): Array<String> = values().map { it.primaryKey }.toTypedArray()
    }
}
