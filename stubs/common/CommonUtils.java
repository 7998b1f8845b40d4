package common;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's logging helpers (not a library this build can get): every
 * message goes to the device log.
 */
public final class CommonUtils {
    public static void logWithTag(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String message) {
        Log.d("CommonUtils", message);
    }

    public static void logInfo(String message) {
        Log.i("CommonUtils", message);
    }

    public static void logException(Class<?> source, Exception e) {
        Log.w(source.getSimpleName(), e);
    }
}
