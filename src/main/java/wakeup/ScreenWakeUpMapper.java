/*
 * Returns the screen wake-up scenario and keeps the string holder and flag for other code to read,
 * overriding no mapper.
 */
package wakeup;

import app.util.ContextHolder;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;

/**
 * Screen wake-up history: the events keep the default fields; flag is the feature-level gate the
 * graph hands with the strings.
 */
public final class ScreenWakeUpMapper implements FunctionFactory {
    public final ContextHolder strings;
    public final boolean flag;

    /**
     * The flag arrives as a boxed Boolean and is unboxed into the primitive field, so callers must
     * pass a non-null value or construction throws NullPointerException.
     */
    public ScreenWakeUpMapper(ContextHolder strings, Boolean flag) {
        this.strings = strings;
        this.flag = flag;
    }

    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.SCREEN_WAKE_UP_HISTORY;
    }
}
