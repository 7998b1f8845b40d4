package support;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.analytics.TrackerConfig;

/**
 * Stand-in for the analytics SDK's unlock receiver (not a library this build can get): after boot
 * or the first unlock it starts the tracker again with the same configuration, once.
 */
public final class UnlockReceiver extends BroadcastReceiver {
    private final Application application;
    private final TrackerConfig config;

    public UnlockReceiver(Application application, TrackerConfig config) {
        this.application = application;
        this.config = config;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        application.unregisterReceiver(this);
        AnalyticsTracker.setConfiguration(application, config);
    }
}
