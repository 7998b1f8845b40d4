/*
 * Fixed set of history entries, each bound to a source module name, a function name, preference
 * keys, title, info and help string resources, an extraType and four display flags. The
 * constructor derives one more key, viewModelPref, from module and function.
 */
package app.history2;

import com.samsung.android.app.goodcatch.R;

/**
 * Each entry ties a source module and function to its preference names, string resources and display
 * flags.
 */
public enum HistoryScenario {
    /**
     * Reads as module VibratorService, function vibration, extraType 3, hasSwitch and hasSubtitle
     * true, isHidden false and isDefault true.
     */
    VIBRATION_HISTORY("VibratorService", "vibration", "pref_key_vib", "nice_catch_vibration_prefs", R.string.scenario_vibration_title, R.string.vibinfo_information, R.string.about_help_vibration_guide, 0, 3, true, true, false, true),
    /**
     * Gives viewModelPref AudioService_ringermode_viewModel_pref; the other AudioService entries
     * differ only in function.
     */
    RINGER_MODE_HISTORY("AudioService", "ringermode", "pref_key_ringermode", "nice_catch_ringer_prefs", R.string.audioservice_ringermode_title, R.string.vibinfo_information, R.string.about_help_ringermode_guide, 0, 1, true, true, false, true),
    CALL_MODE_HISTORY("AudioService", "callmode", "pref_key_callmode", "nice_catch_call_prefs", R.string.audioservice_callmode_title, R.string.vibinfo_information, R.string.about_help_callmode_guide, 0, 1, true, true, false, true),
    TOAST_HISTORY("AccessibilityManagerService", "toast", "pref_key_toast", "nice_catch_toast_prefs", R.string.toast_checker_title, R.string.vibinfo_information, R.string.about_help_toast_guide, 0, 1, true, true, false, true),
    /**
     * DETECT_COMMERCIALS and MEDIA_VOLUME_MUTED_HISTORY are the two entries with extraType 0, and
     * DETECT_COMMERCIALS is the only one with an info resource other than vibinfo_information.
     */
    DETECT_COMMERCIALS("FeatureDetectAds", "detectads", "pref_key_commercial", "nice_catch_ad_prefs", R.string.detect_ads_title, R.string.detect_ads_information, R.string.about_help_detect_guide, 0, 0, true, true, false, true),
    /**
     * The only entry with hasSwitch, hasSubtitle and isDefault all false.
     */
    SCREEN_WAKE_UP_HISTORY("FeatureWakeUp", "wakeup", "pref_key_screen", "nice_catch_screen_on_prefs", R.string.screen_on_title, R.string.vibinfo_information, R.string.about_help_screen_guide, 0, 1, false, false, false, false),
    /**
     * The only entry passing category 1; it and ACCESSIBILITY_HISTORY are the two with isHidden
     * true.
     */
    SETTING_CHANGE_HISTORY("SettingsProvider", "setting_changed", "pref_key_setting", "nice_catch_setting_change_prefs", R.string.scenario_setting_title, R.string.vibinfo_information, R.string.about_help_setting_guide, 1, 3, true, true, true, true),
    MEDIA_VOLUME_MUTED_HISTORY("AudioService", "mediavolume", "pref_key_mediavolume", "nice_catch_media_prefs", R.string.audioservice_mediavolume_title, R.string.vibinfo_information, R.string.about_help_mediavolume_guide, 0, 0, true, true, false, true),
    /**
     * Shares module SettingsProvider with SETTING_CHANGE_HISTORY, so their viewModelPref keys
     * differ only by function.
     */
    ACCESSIBILITY_HISTORY("SettingsProvider", "accessibility_setting_changed", "pref_key_setting_accessibility", "nice_catch_accessibility_change_prefs", R.string.scenario_accessibility_title, R.string.vibinfo_information, R.string.about_help_accessibility_setting_guide, 0, 3, true, true, true, true),
    /**
     * These two notification entries use pref_ keys without the key_ part that the other entries
     * carry.
     */
    NOTIFICATION_BLOCKED_HISTORY("NotificationManagerService", "noti_blocked", "pref_blocked_notifications", "nice_catch_blocked_notifications_prefs", R.string.title_notifications_blocked_history, R.string.vibinfo_information, R.string.about_help_notifications_blocked_history, 0, 1, true, true, false, true),
    NOTIFICATIONS_MUTED_HISTORY("NotificationManagerService", "noti_muted", "pref_muted_notifications", "nice_catch_muted_notifications_prefs", R.string.title_notifications_muted_history, R.string.vibinfo_information, R.string.about_help_notifications_muted_history, 0, 1, true, true, false, true),
    SOUND_PLAYED("AudioService", "playback", "pref_key_sound_played", "nice_catch_sound_played_prefs", R.string.title_sound_played_history, R.string.vibinfo_information, R.string.about_help_sound_played_history, 0, 3, true, true, false, true),
    /**
     * Reuses R.string.sample_title for both its title and its help resource.
     */
    SAMPLE("Sample", "sample", "pref_key_sample", "", R.string.sample_title, R.string.vibinfo_information, R.string.sample_title, 0, 3, false, false, false, true);
    
    public final String function;
    public final String prefKey;
    public final String prefsName;
    /**
     * The entries use the values 0, 1 and 3.
     */
    public final int extraType;
    /**
     * String resource ids for the help, info and title texts respectively.
     */
    public final int helpRes;
    public final int infoRes;
    public final String module;
    public final int titleRes;
    public final boolean hasSubtitle;
    public final boolean hasSwitch;
    public final boolean isDefault;
    public final boolean isHidden;
    /**
     * Built once per entry in the constructor rather than passed as an argument.
     */
    public final String viewModelPref;

    /**
     * The argument order differs from the field order: module, function, prefKey, prefsName, then
     * titleRes, infoRes and helpRes, then category, extraType, hasSwitch, hasSubtitle, isHidden and
     * isDefault. Swapping any of the trailing booleans still compiles.
     */
    private HistoryScenario(String module, String function, String prefKey, String prefsName, int titleRes, int infoRes, int helpRes, int category, int extraType, boolean hasSwitch, boolean hasSubtitle, boolean isHidden, boolean isDefault) {
        this.module = module;
        this.function = function;
        this.prefKey = prefKey;
        this.prefsName = prefsName;
        this.titleRes = titleRes;
        this.infoRes = infoRes;
        this.helpRes = helpRes;
        this.extraType = extraType;
        // VIBRATION_HISTORY, for example, gives "VibratorService_vibration_viewModel_pref".
        // Several entries share a module such as AudioService, so functions must stay distinct to
        // keep these keys apart.
        this.viewModelPref = module + "_" + function + "_viewModel_pref";
        this.hasSwitch = hasSwitch;
        this.hasSubtitle = hasSubtitle;
        this.isHidden = isHidden;
        this.isDefault = isDefault;
    }
}
