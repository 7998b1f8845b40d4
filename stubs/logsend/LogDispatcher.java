package logsend;

import android.content.Context;

import app.analytics.TrackerConfig;
import buffer.EventBuffer;

/**
 * Stand-in for the analytics SDK's log dispatcher (not a library this build can get): one per
 * process, holding the queue of kept logs and the on-device sender they go to once enabled.
 */
public final class LogDispatcher {
    private static LogDispatcher instance;

    public boolean enabled;
    public Object sender;
    public final EventBuffer buffer = new EventBuffer();

    public static synchronized LogDispatcher getInstance(Context context, TrackerConfig config) {
        if (instance == null) {
            instance = new LogDispatcher();
        }
        return instance;
    }
}
