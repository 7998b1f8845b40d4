package task;

import android.content.Context;
import android.util.Log;

import app.analytics.TrackerConfig;

/**
 * Stand-in for the task the analytics SDK's tracker submits at start (not a library this build can
 * get). It writes the start to the device log.
 */
public final class StartTask implements Runnable {
    public Context context;
    public TrackerConfig config;

    @Override
    public void run() {
        Log.i("StartTask", "tracker started for " + context.getPackageName() + ", ui version " + config.uiVersion);
    }
}
