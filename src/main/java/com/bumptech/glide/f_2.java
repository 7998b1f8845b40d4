package com.bumptech.glide;

import android.content.Context;

import androidx.emoji2.text.m_2;

import app.history.EventReason;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.notification.EventSourceFunction;
import app.notification.VibrationReasonFunction;

import com.samsung.android.app.goodcatch.R;

import java.util.HashMap;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * The app's vibration history mapper (not a Glide class). The package is the source package found
 * in the extra, the first extra the vibration reason (i: reasons by code), the second extra the
 * source label (e ringer mode, f notification, g notification reminder, h smart alert); d matches
 * a package name.
 */
public final class f_2 implements FunctionFactory {
    public final m_2 holder;
    public final Pattern d = Pattern.compile("[a-zA-Z][a-zA-Z\\d_]*(\\.[a-zA-Z][a-zA-Z\\d_]*)+");
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final HashMap<Integer, EventReason> i = new HashMap<>();
    public final HistoryScenario j = HistoryScenario.VIBRATION_HISTORY;

    public f_2(m_2 holder, EventReason[] reasons) {
        this.holder = holder;
        Context context = holder.e;
        e = context.getString(R.string.vibration_source_ringer_mode);
        f = context.getString(R.string.vibration_source_notification);
        g = context.getString(R.string.vibration_source_notification_reminder);
        h = context.getString(R.string.vibration_source_smart_alert);
        for (EventReason reason : reasons) {
            i.put(reason.getCode(), reason);
        }
    }

    @Override
    public HistoryScenario getScenario() {
        return j;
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
