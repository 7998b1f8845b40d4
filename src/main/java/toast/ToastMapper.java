/*
 * Returns the toast scenario and builds a new RecordFieldSelector for the first extra on each
 * call; all other mappers keep FunctionFactory's defaults.
 */
package toast;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.valnetro.settings.RecordFieldSelector;

import java.util.function.Function;

/**
 * Toast history: the first extra is the toast text, kept in the event's message.
 */
public final class ToastMapper implements FunctionFactory {
    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.TOAST_HISTORY;
    }

    @Override
    public Function getFirstExtraMapper() {
        return new RecordFieldSelector(8);
    }
}
