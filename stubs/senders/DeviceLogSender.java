package senders;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's log sender (the tracker named it through a class the shrinker
 * merged into app.detail.EventsModel). It writes each log to the device log and sends nothing off
 * the device.
 */
public final class DeviceLogSender {
    public DeviceLogSender(Context context) {
    }

    public void sendLog(QueuedLog queuedLog) {
        Log.i("DeviceLogSender", "log kept on the device: " + queuedLog.log);
    }
}
