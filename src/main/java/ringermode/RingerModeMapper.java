/*
 * Supplies the ringer mode history with its scenario and a first-extra mapper, and resolves the
 * four mode labels from the context's string resources once, when the object is built. The
 * StringMapper is built from this object itself, so the labels it has to work with are the ones
 * the constructor filled; they are final and stay fixed for the object's lifetime.
 */
package ringermode;

import android.content.Context;

import app.util.ContextHolder;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.mapping.StringMapper;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

/**
 * Ringer mode history: silentLabel, vibrateLabel and soundLabel name the modes "0" to "2",
 * unknownLabel any other value. Ringer mode history shows the label as its first extra.
 */
public final class RingerModeMapper implements FunctionFactory {
    public final String silentLabel;
    public final String vibrateLabel;
    public final String soundLabel;
    public final String unknownLabel;

    /**
     * All labels are read eagerly through the holder's context, so that context must be usable at
     * construction, and a later change of locale does not alter the strings already held.
     */
    public RingerModeMapper(ContextHolder stringSource) {
        Context context = stringSource.context;
        silentLabel = context.getString(R.string.audioservice_ringermode_0);
        vibrateLabel = context.getString(R.string.audioservice_ringermode_1);
        soundLabel = context.getString(R.string.audioservice_ringermode_2);
        unknownLabel = context.getString(R.string.unknown);
    }

    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.RINGER_MODE_HISTORY;
    }

    @Override
    public Function getFirstExtraMapper() {
        // Each call makes a new mapper, and every mapper it makes refers to this same instance.
        return new StringMapper(1, this);
    }
}
