package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the analytics SDK's preference helper (not a library this build can get): the
 * SDK's own preference file, the one the tracker also reads its device id from.
 */
public final class PrefsUtils {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("SamsungAnalyticsPrefs", Context.MODE_PRIVATE);
    }
}
