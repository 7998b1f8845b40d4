package flags;

import androidx.emoji2.text.m_2;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;

/**
 * Screen wake-up history: the events keep the default fields; flag is the feature-level gate the
 * graph hands with the strings.
 */
public final class BooleanFlagProvider implements FunctionFactory {
    public final m_2 strings;
    public final boolean flag;

    public BooleanFlagProvider(m_2 strings, Boolean flag) {
        this.strings = strings;
        this.flag = flag;
    }

    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.SCREEN_WAKE_UP_HISTORY;
    }
}
