package senders;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's queued log (not a library this build can get): one log's
 * key/value map.
 */
public final class QueuedLog {
    public final Map<String, String> log;

    public QueuedLog(Map<String, String> log) {
        this.log = log;
    }
}
