package app.history;

import java.util.function.Function;

import app.valnetro.settings.RecordFieldSelector;
import app.history2.HistoryScenario;

/**
 * A feature's mappers from an event record to a history row. The defaults are RecordFieldSelector
 * kinds 1 to 6: the package mapper reads the package name, the category and extra mappers give "",
 * and both filters keep everything.
 */
public interface FunctionFactory {

    HistoryScenario getScenario();

    default Function getPackageMapper() {
        return new RecordFieldSelector(5);
    }

    default Function getCategoryMapper() {
        return new RecordFieldSelector(1);
    }

    default Function getPackageFilter() {
        return new RecordFieldSelector(6);
    }

    default Function getSecondExtraMapper() {
        return new RecordFieldSelector(3);
    }

    default Function getFirstExtraMapper() {
        return new RecordFieldSelector(2);
    }

    default Function getEventFilter() {
        return new RecordFieldSelector(4);
    }
}
