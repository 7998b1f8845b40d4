/*
 * Turns call mode events into history rows. The constructor reads all eight labels from the
 * holder's context once, so later mapping does not touch resources. The first extra's mapper is a
 * StringMapper given 0 and this object. The scenario is fixed to call mode history.
 */
package callmode;

import android.content.Context;

import app.util.ContextHolder;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.mapping.StringMapper;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

/**
 * Call mode history: the first extra is the label of the audio mode ("0" to "6").
 */
public final class CallModeMapper implements FunctionFactory {
    public final ContextHolder stringSource;
    /**
     * One field per mode: modeLabelN holds the resource audioservice_callmode_N.
     */
    public final String modeLabel0;
    public final String modeLabel1;
    public final String modeLabel2;
    public final String modeLabel3;
    public final String modeLabel4;
    public final String modeLabel5;
    public final String modeLabel6;
    public final String noModeLabel;

    /**
     * Labels keep the language in force at construction; a later locale change shows only in a
     * mapper made after it.
     */
    public CallModeMapper(ContextHolder stringSource) {
        this.stringSource = stringSource;
        Context context = stringSource.context;
        modeLabel0 = context.getString(R.string.audioservice_callmode_0);
        modeLabel1 = context.getString(R.string.audioservice_callmode_1);
        modeLabel2 = context.getString(R.string.audioservice_callmode_2);
        modeLabel3 = context.getString(R.string.audioservice_callmode_3);
        modeLabel4 = context.getString(R.string.audioservice_callmode_4);
        modeLabel5 = context.getString(R.string.audioservice_callmode_5);
        modeLabel6 = context.getString(R.string.audioservice_callmode_6);
        noModeLabel = context.getString(R.string.unknown);
    }

    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.CALL_MODE_HISTORY;
    }

    @Override
    public Function getFirstExtraMapper() {
        return new StringMapper(0, this);
    }
}
