package support;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's support helpers (not a library this build can get): error
 * reports go to the device log; isExpired tells whether the given number of days has passed since
 * a time in epoch milliseconds.
 */
public final class TrackerSupport {
    public static void reportError(String message) {
        Log.e("TrackerSupport", message);
    }

    public static boolean isExpired(int days, Long time) {
        return System.currentTimeMillis() > time + days * 86_400_000L;
    }
}
