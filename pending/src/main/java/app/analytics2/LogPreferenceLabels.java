package app.analytics2;

import com.samsung.android.app.goodcatch.R;

import v7.y_2;

import app.history2.HistoryScenario;

/**
 * Both fields list the same thirteen HistoryScenario constants in the same order. Each entry is
 * built from a scenario and a string resource id: sa_id_pref_state_ ids in stateLabels and
 * sa_id_pref_detail_ ids in detailLabels.
 */
public abstract class LogPreferenceLabels {
    /**
     * Add any new scenario to both lists, in the same position, so the state and detail label sets
     * keep covering the same scenarios.
     */
    public static final Object stateLabels = y_2.O(new u7.g_2[]{new u7.g_2(HistoryScenario.VIBRATION_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_vibration)), new u7.g_2(HistoryScenario.RINGER_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_ringer)), new u7.g_2(HistoryScenario.CALL_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_call)), new u7.g_2(HistoryScenario.TOAST_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_toast)), new u7.g_2(HistoryScenario.DETECT_COMMERCIALS, Integer.valueOf(R.string.sa_id_pref_state_commercial)), new u7.g_2(HistoryScenario.SCREEN_WAKE_UP_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_screen)), new u7.g_2(HistoryScenario.SETTING_CHANGE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_setting)), new u7.g_2(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_media)), new u7.g_2(HistoryScenario.ACCESSIBILITY_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_a11y)), new u7.g_2(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_noti_block)), new u7.g_2(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_noti_mute)), new u7.g_2(HistoryScenario.SOUND_PLAYED, Integer.valueOf(R.string.sa_id_pref_state_sound)), new u7.g_2(HistoryScenario.SAMPLE, Integer.valueOf(R.string.sa_id_pref_state_sample))});
    public static final Object detailLabels = y_2.O(new u7.g_2[]{new u7.g_2(HistoryScenario.VIBRATION_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_vibration)), new u7.g_2(HistoryScenario.RINGER_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_ringer)), new u7.g_2(HistoryScenario.CALL_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_call)), new u7.g_2(HistoryScenario.TOAST_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_toast)), new u7.g_2(HistoryScenario.DETECT_COMMERCIALS, Integer.valueOf(R.string.sa_id_pref_detail_commercial)), new u7.g_2(HistoryScenario.SCREEN_WAKE_UP_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_screen)), new u7.g_2(HistoryScenario.SETTING_CHANGE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_setting)), new u7.g_2(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_media)), new u7.g_2(HistoryScenario.ACCESSIBILITY_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_a11y)), new u7.g_2(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_noti_block)), new u7.g_2(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_noti_mute)), new u7.g_2(HistoryScenario.SOUND_PLAYED, Integer.valueOf(R.string.sa_id_pref_detail_sound)), new u7.g_2(HistoryScenario.SAMPLE, Integer.valueOf(R.string.sa_id_pref_detail_sample))});
}
