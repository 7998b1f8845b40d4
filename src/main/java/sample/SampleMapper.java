/*
 * Only the scenario is overridden; every mapper is inherited unchanged from FunctionFactory.
 */
package sample;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;

/**
 * Sample history: the default mappers (package only, no extras).
 */
public final class SampleMapper implements FunctionFactory {
    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.SAMPLE;
    }
}
