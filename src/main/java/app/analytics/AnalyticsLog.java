/*
 * Flattens a Bundle into a string map and passes it to the tracker's session, but only when both
 * the tracker instance and its session exist.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The app's setting-log helper: hands a log's bundle, as a string map with its type under "t", to
 * the app's analytics tracker, which keeps it on the device. Before the tracker has started, the
 * log is dropped.
 */
public final class AnalyticsLog {
    public static void logEvent(Context context, String type, Bundle bundle) {
        AnalyticsTracker tracker = AnalyticsTracker.instance;
        if (tracker == null || tracker.session == null) {
            return;
        }
        HashMap<String, String> log = new HashMap<>();
        // The type goes in first, so a bundle key "t" replaces it. String.valueOf renders each
        // value with toString, and a null value as the text "null".
        log.put("t", type);
        for (String key : bundle.keySet()) {
            log.put(key, String.valueOf(bundle.get(key)));
        }
        tracker.session.send(log);
    }
}
