package logutils;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's error report for logs that fail to build (not a library this
 * build can get): the message goes to the device log.
 */
public final class AppLog {
    public static void logError(String message) {
        Log.e("AppLog", message);
    }
}
