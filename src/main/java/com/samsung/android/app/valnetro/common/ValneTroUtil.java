/*
 * Static helpers built around one provider authority. Every URI is PROVIDER plus a table name, so
 * the activation broadcast and the change notifications point at the same tables. The feature
 * checks compare FeatureLevel.current() with fixed minimums.
 */
package com.samsung.android.app.valnetro.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import platform.FeatureLevel;

/**
 * What the older boot receiver and data provider in this folder call: the activation broadcast,
 * the switch notifications and the platform support of two features.
 */
public final class ValneTroUtil {
    /**
     * Ends in a slash so a table name can be appended directly, as in PROVIDER + "event_list".
     */
    private static final String PROVIDER = "content://com.samsung.android.app.valnetro.provider/";

    private ValneTroUtil() {
    }

    /** The provider's four URIs, broadcast as FrameworkActivatorImpl sends them. */
    public static void sendIntent(Context context) {
        // The URIs go out as strings, not Uri objects, with one extra per table.
        Intent intent = new Intent("com.samsung.android.app.goodcatch.GOOD_CATCH_URI");
        intent.putExtra("ONOFF_SETTING_URI", PROVIDER + "onoff_setting");
        intent.putExtra("EVENT_LIST_URI", PROVIDER + "event_list");
        intent.putExtra("EXCLUSION_LIST_URI", PROVIDER + "exclusion_list");
        intent.putExtra("SETTING_LIST_URI", PROVIDER + "setting_list");
        context.sendBroadcast(intent);
    }

    /** One onoff_setting change notification per switch that is on. */
    public static void triggerForOn(ContentResolver resolver) {
        Uri uri = Uri.parse(PROVIDER + "onoff_setting");
        // Counts only rows whose value column is "on". With three such rows, the same
        // onoff_setting URI is notified three times. Try-with-resources closes the cursor.
        try (Cursor cursor = resolver.query(uri, null, "value = ?", new String[]{"on"}, null)) {
            for (int i = 0; i < cursor.getCount(); i++) {
                resolver.notifyChange(uri, null);
            }
        }
    }

    /** The setting change feature's platform support, as the app's feature set reads it. */
    public static boolean isSettingChangedSupported() {
        // Inclusive: a level of exactly 2901 counts as supported; the media volume check below
        // works the same way.
        return FeatureLevel.current() >= 2901;
    }

    /** The media volume feature's platform support, as the app's feature set reads it. */
    public static boolean isMediaVolumeSupported() {
        return FeatureLevel.current() >= 3002;
    }
}
