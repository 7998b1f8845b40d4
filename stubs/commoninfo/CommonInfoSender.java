package commoninfo;

import android.util.Log;

import app.analytics.TrackerConfig;

/**
 * Stand-in for the analytics SDK's common-info sender (not a library this build can get). It
 * writes the app's common info to the device log and sends nothing off the device.
 */
public final class CommonInfoSender {
    private final TrackerConfig config;

    public CommonInfoSender(TrackerConfig config) {
        this.config = config;
    }

    public void send() {
        Log.i("CommonInfoSender", "common info kept on the device: ui version " + config.uiVersion);
    }
}
