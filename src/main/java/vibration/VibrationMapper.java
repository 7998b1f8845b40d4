package vibration;

import android.content.Context;

import app.history.EventCounter;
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
    public final Pattern packageNamePattern = Pattern.compile("[a-zA-Z][a-zA-Z\\d_]*(\\.[a-zA-Z][a-zA-Z\\d_]*)+");
    public final String ringerModeLabel;
    public final String notificationLabel;
    public final String notificationReminderLabel;
    public final String smartAlertLabel;
    public final HashMap<Integer, EventCounter> reasonsByCode = new HashMap<>();
    public final HistoryScenario scenario = HistoryScenario.VIBRATION_HISTORY;

    public VibrationMapper(ContextHolder holder, EventCounter[] reasons) {
        this.holder = holder;
        Context context = holder.context;
        ringerModeLabel = context.getString(R.string.vibration_source_ringer_mode);
        notificationLabel = context.getString(R.string.vibration_source_notification);
        notificationReminderLabel = context.getString(R.string.vibration_source_notification_reminder);
        smartAlertLabel = context.getString(R.string.vibration_source_smart_alert);
        for (EventCounter reason : reasons) {
            reasonsByCode.put(reason.getCount(), reason);
        }
    }

    @Override
    public HistoryScenario getDatabase() {
        return scenario;
    }

    @Override
    public Function getSummaryMapper() {
        return new EventSourceFunction(this, 0);
    }

    @Override
    public Function getCategoryMapper() {
        return new VibrationReasonFunction(holder, this);
    }

    @Override
    public Function getDateMapper() {
        return new EventSourceFunction(this, 1);
    }
}
