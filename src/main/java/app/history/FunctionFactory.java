package app.history;

import java.util.function.Function;

import app.valnetro.settings.RecordFieldSelector;
import app.history2.HistoryScenario;

/**
 * Each mapper selects one record field by index. These defaults use indices 1 to 6, each exactly
 * once.
 */
public interface FunctionFactory {

    HistoryScenario getDatabase();

    default Function getSummaryMapper() {
        return new RecordFieldSelector(5);
    }

    default Function getKeyMapper() {
        return new RecordFieldSelector(1);
    }

    default Function getTitleMapper() {
        return new RecordFieldSelector(6);
    }

    default Function getDateMapper() {
        return new RecordFieldSelector(3);
    }

    default Function getCategoryMapper() {
        return new RecordFieldSelector(2);
    }

    default Function getCountMapper() {
        return new RecordFieldSelector(4);
    }
}
