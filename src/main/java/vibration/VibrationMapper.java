/*
 * Gathers what the vibration history mappers read: source labels resolved once from resources, the
 * context holder, a package name pattern and a table from reason code to EventReason. Both
 * EventSourceFunction mappers receive this object and differ only in their int argument.
 * VibrationReasonFunction receives the holder together with this object. All three therefore work
 * from the same fields that the constructor fills.
 */
package vibration;

import android.content.Context;

import app.history.EventReason;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.notification.EventSourceFunction;
import app.notification.VibrationReasonFunction;
import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;

import java.util.HashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Vibration history: the package is the source package found in the extra, the first extra the
 * vibration reason (reasonsByCode), the second extra the source label; packageNamePattern matches
 * a package name.
 */
public final class VibrationMapper implements FunctionFactory {
    public final ContextHolder holder;
    /**
     * Matched against a whole string, it needs at least two dot-separated segments, each beginning
     * with a letter followed by letters, digits or underscores: a.b_2 matches, while app or 1a.b
     * does not.
     */
    public final Pattern packageNamePattern = Pattern.compile("[a-zA-Z][a-zA-Z\\d_]*(\\.[a-zA-Z][a-zA-Z\\d_]*)+");
    public final String ringerModeLabel;
    public final String notificationLabel;
    public final String notificationReminderLabel;
    public final String smartAlertLabel;
    public final HashMap<Integer, EventReason> reasonsByCode = new HashMap<>();
    public final HistoryScenario scenario = HistoryScenario.VIBRATION_HISTORY;

    /**
     * The four labels are read eagerly, so the holder's context must be usable here. An empty
     * reasons array leaves reasonsByCode empty, and a null array fails in the loop with
     * NullPointerException.
     */
    public VibrationMapper(ContextHolder holder, EventReason[] reasons) {
        this.holder = holder;
        Context context = holder.context;
        ringerModeLabel = context.getString(R.string.vibration_source_ringer_mode);
        notificationLabel = context.getString(R.string.vibration_source_notification);
        notificationReminderLabel = context.getString(R.string.vibration_source_notification_reminder);
        smartAlertLabel = context.getString(R.string.vibration_source_smart_alert);
        // HashMap.put replaces an earlier entry, so if two reasons share a code the later one in
        // the array wins; a code absent from the array has no entry at all.
        for (EventReason reason : reasons) {
            reasonsByCode.put(reason.getCode(), reason);
        }
    }

    /**
     * Returns the final field set at construction, which is always VIBRATION_HISTORY.
     */
    @Override
    public HistoryScenario getScenario() {
        return scenario;
    }

    @Override
    public Function getPackageMapper() {
        return new EventSourceFunction(this, 0);
    }

    @Override
    public Function getFirstExtraMapper() {
        return new VibrationReasonFunction(holder, this);
    }

    @Override
    public Function getSecondExtraMapper() {
        return new EventSourceFunction(this, 1);
    }
}
