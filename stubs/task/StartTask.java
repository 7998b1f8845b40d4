package task;

import android.content.Context;
import android.util.Log;

import app.analytics.TrackerConfig;

/**
 * Stand-in for the task the analytics SDK's tracker submits at start (the tracker named it through
 * a class the shrinker merged into app.data.events.EventRuleDao). It writes the start to the
 * device log.
 */
public final class StartTask implements Runnable {
    public Context context;
    public TrackerConfig config;

    @Override
    public void run() {
        Log.i("StartTask", "tracker started for " + context.getPackageName() + ", ui version " + config.uiVersion);
    }
}
