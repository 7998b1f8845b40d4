package senders;

import android.content.Context;

import app.analytics.TrackerConfig;
import commoninfo.CommonInfoSender;

/**
 * Stand-in for the analytics SDK's sender factory (not a library this build can get). The tracker
 * asks it for type 3, the common-info sender.
 */
public final class SenderFactory {
    public static Object create(Context context, int type, TrackerConfig config) {
        return new CommonInfoSender(config);
    }
}
