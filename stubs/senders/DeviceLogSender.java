package senders;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's log sender (not a library this build can get). It writes each
 * log to the device log and sends nothing off the device.
 */
public final class DeviceLogSender {
    public DeviceLogSender(Context context) {
    }

    public void sendLog(QueuedLog queuedLog) {
        Log.i("DeviceLogSender", "log kept on the device: " + queuedLog.log);
    }
}
