package dispatch;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.analytics.TrackerConfig;
import dls.DlsClient;
import request.DlsRequest;

/**
 * Stand-in for the analytics SDK's sender-type and policy helpers (not a library this build can
 * get). senderType is -1 until the tracker picks one. The policy request of sender type 0 would go
 * off the device, so this stand-in never needs one.
 */
public final class SenderPolicy {
    public static int senderType = -1;

    public static boolean isRequestNeeded(Context context) {
        return false;
    }

    public static DlsRequest createRequest(Context context, TrackerConfig config, DlsClient client, AnalyticsTracker callback) {
        return new DlsRequest();
    }
}
