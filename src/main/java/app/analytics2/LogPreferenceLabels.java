/*
 * Maps history scenarios to string resource ids used as analytics labels for preference logging,
 * with one map for the state label and one for the detail label. Both maps list the same thirteen
 * scenarios in the same order. A scenario present in only one map would get a label of one kind
 * and a null lookup for the other.
 */
package app.analytics2;

import com.samsung.android.app.goodcatch.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.history2.HistoryScenario;

public abstract class LogPreferenceLabels {
    /**
     * Declared as Object, so readers cast it to a Map before use. mapOf over a pair array keeps
     * insertion order for iteration, and for a repeated key the last pair wins. A scenario absent
     * here yields null from get.
     */
    public static final Object stateLabels = MapsKt.mapOf(new Pair[]{new Pair(HistoryScenario.VIBRATION_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_vibration)), new Pair(HistoryScenario.RINGER_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_ringer)), new Pair(HistoryScenario.CALL_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_call)), new Pair(HistoryScenario.TOAST_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_toast)), new Pair(HistoryScenario.DETECT_COMMERCIALS, Integer.valueOf(R.string.sa_id_pref_state_commercial)), new Pair(HistoryScenario.SCREEN_WAKE_UP_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_screen)), new Pair(HistoryScenario.SETTING_CHANGE_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_setting)), new Pair(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_media)), new Pair(HistoryScenario.ACCESSIBILITY_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_a11y)), new Pair(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_noti_block)), new Pair(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_state_noti_mute)), new Pair(HistoryScenario.SOUND_PLAYED, Integer.valueOf(R.string.sa_id_pref_state_sound)), new Pair(HistoryScenario.SAMPLE, Integer.valueOf(R.string.sa_id_pref_state_sample))});
    /**
     * Same keys and order as stateLabels, pointing to the detail string ids instead.
     */
    public static final Object detailLabels = MapsKt.mapOf(new Pair[]{new Pair(HistoryScenario.VIBRATION_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_vibration)), new Pair(HistoryScenario.RINGER_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_ringer)), new Pair(HistoryScenario.CALL_MODE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_call)), new Pair(HistoryScenario.TOAST_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_toast)), new Pair(HistoryScenario.DETECT_COMMERCIALS, Integer.valueOf(R.string.sa_id_pref_detail_commercial)), new Pair(HistoryScenario.SCREEN_WAKE_UP_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_screen)), new Pair(HistoryScenario.SETTING_CHANGE_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_setting)), new Pair(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_media)), new Pair(HistoryScenario.ACCESSIBILITY_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_a11y)), new Pair(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_noti_block)), new Pair(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, Integer.valueOf(R.string.sa_id_pref_detail_noti_mute)), new Pair(HistoryScenario.SOUND_PLAYED, Integer.valueOf(R.string.sa_id_pref_detail_sound)), new Pair(HistoryScenario.SAMPLE, Integer.valueOf(R.string.sa_id_pref_detail_sample))});
}
