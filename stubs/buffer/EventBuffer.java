package buffer;

import java.util.concurrent.LinkedBlockingQueue;

import senders.QueuedLog;

/**
 * Stand-in for the analytics SDK's log buffer (not a library this build can get): the logs kept on
 * the device until the dispatcher's sender takes them.
 */
public final class EventBuffer {
    public final LinkedBlockingQueue<QueuedLog> queue = new LinkedBlockingQueue<>();
}
