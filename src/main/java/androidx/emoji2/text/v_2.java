package androidx.emoji2.text;

import android.content.Context;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.mapping.StringMapper;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

/**
 * The app's ringer mode labels (not an emoji2 class): e, f and g name the modes "0" to "2", h any
 * other value. Ringer mode history shows the label as its first extra.
 */
public final class v_2 implements FunctionFactory {
    public final String e;
    public final String f;
    public final String g;
    public final String h;

    public v_2(m_2 stringSource) {
        Context context = stringSource.e;
        e = context.getString(R.string.audioservice_ringermode_0);
        f = context.getString(R.string.audioservice_ringermode_1);
        g = context.getString(R.string.audioservice_ringermode_2);
        h = context.getString(R.string.unknown);
    }

    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.RINGER_MODE_HISTORY;
    }

    @Override
    public Function getFirstExtraMapper() {
        return new StringMapper(1, this);
    }
}
