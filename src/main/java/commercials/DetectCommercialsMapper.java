/*
 * Supplies only the detected-ads scenario; every other function is an interface default of
 * FunctionFactory.
 */
package commercials;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;

/**
 * Detected ads history: the default mappers (package only, no extras).
 */
public final class DetectCommercialsMapper implements FunctionFactory {
    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.DETECT_COMMERCIALS;
    }
}
