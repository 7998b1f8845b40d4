/*
 * Maps each Do not disturb filter value to its muted-reason label, and all are visible. Only three
 * filters have entries, so any other filter value finds no reason in a lookup keyed by getCode.
 */
package muted;

import android.app.NotificationManager;

import app.history.EventReason;

import com.samsung.android.app.goodcatch.R;

/**
 * Why a notification was muted: the event value is the Do not disturb filter in force
 * (NotificationManager.INTERRUPTION_FILTER_*). getCode is the code, getLabelRes the label's
 * string resource.
 */
public enum NotificationMutedReason implements EventReason {
    /**
     * The codes are platform constants and must stay distinct, so that a lookup by code finds
     * exactly one reason.
     */
    PRIORITY_ONLY(NotificationManager.INTERRUPTION_FILTER_PRIORITY, R.string.noti_muted_reason_priority_only),
    TOTAL_SILENCE(NotificationManager.INTERRUPTION_FILTER_NONE, R.string.noti_muted_reason_total_silence),
    ALARMS_ONLY(NotificationManager.INTERRUPTION_FILTER_ALARMS, R.string.noti_muted_reason_alarms_only);

    private final int code;
    private final int labelRes;

    NotificationMutedReason(int code, int labelRes) {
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

    @Override
    public boolean isVisible() {
        return true;
    }
}
