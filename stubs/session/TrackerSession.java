package session;

import android.content.Context;

import java.util.Map;

import app.analytics.TrackerConfig;
import logsend.LogDispatcher;
import senders.DeviceLogSender;
import senders.QueuedLog;

/**
 * Stand-in for the analytics SDK's started session (not a library this build can get). A log it is
 * handed stays on this device: it goes to the dispatcher's on-device sender once that is enabled,
 * else into the dispatcher's queue. Nothing is sent off the device.
 */
public class TrackerSession {
    public Context context;
    public Object config;

    public TrackerSession(int kind, boolean flag) {
    }

    public void send(Map<String, String> log) {
        LogDispatcher dispatcher = LogDispatcher.getInstance(context, (TrackerConfig) config);
        QueuedLog queued = new QueuedLog(log);
        if (dispatcher.enabled && dispatcher.sender != null) {
            ((DeviceLogSender) dispatcher.sender).sendLog(queued);
        } else {
            dispatcher.buffer.queue.add(queued);
        }
    }
}
