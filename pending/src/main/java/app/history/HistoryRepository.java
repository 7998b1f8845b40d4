package app.history;

import app.concurrent.Scheduler;
import app.coroutines.ResultCallback;
import app.records.HistoryEntry;

/**
 * query and load deliver their results through the callback. The data calls all return Object.
 */
public interface HistoryRepository {
    Object query(boolean isNewest, ResultCallback callback);

    boolean isEnabled();

    Object load(ResultCallback callback);

    Object insert(HistoryEntry historyEntry);

    Object remove(HistoryEntry historyEntry);

    Scheduler getScheduler();
}
