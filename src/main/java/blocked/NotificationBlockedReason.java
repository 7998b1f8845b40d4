/*
 * Maps each blocking reason code the notification listener reports to a label, and shows every
 * reason. NotificationHistoryFactory takes an array of such reasons and keys them by getCode.
 */
package blocked;

import android.service.notification.NotificationListenerService;

import app.history.EventReason;

import com.samsung.android.app.goodcatch.R;

/**
 * Why a notification was blocked: the event value is a NotificationListenerService.REASON_* code.
 * getCode is the code, getLabelRes the label's string resource.
 */
public enum NotificationBlockedReason implements EventReason {
    /**
     * The codes are the platform's own constants, so each entry matches the value passed for that
     * reason. Codes must stay distinct, or a later entry replaces an earlier one in a map keyed by
     * code.
     */
    PACKAGE_BANNED(NotificationListenerService.REASON_PACKAGE_BANNED, R.string.noti_blocked_reason_package_banned),
    PACKAGE_SUSPENDED(NotificationListenerService.REASON_PACKAGE_SUSPENDED, R.string.noti_blocked_reason_package_suspended),
    PROFILE_TURNED_OFF(NotificationListenerService.REASON_PROFILE_TURNED_OFF, R.string.noti_blocked_reason_profile_turned_off),
    CHANNEL_BANNED(NotificationListenerService.REASON_CHANNEL_BANNED, R.string.noti_blocked_reason_channel_banned),
    LOCKDOWN(NotificationListenerService.REASON_LOCKDOWN, R.string.noti_blocked_reason_lockdown);

    private final int code;
    private final int labelRes;

    NotificationBlockedReason(int code, int labelRes) {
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
     * No entry is hidden, so a visibility check keeps all five.
     */
    @Override
    public boolean isVisible() {
        return true;
    }
}
