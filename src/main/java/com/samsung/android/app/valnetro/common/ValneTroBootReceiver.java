/*
 * Reacts to the standard boot-completed broadcast or the vendor lazy-boot action. It calls
 * ValneTroUtil.sendIntent, pauses 100 ms, then calls ValneTroUtil.triggerForOn with the context's
 * content resolver. Any other action is ignored.
 */
package com.samsung.android.app.valnetro.common;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ValneTroBootReceiver extends BroadcastReceiver {
    private static final String TAG = ValneTroBootReceiver.class.getSimpleName();

    ContentResolver contentResolver = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (Intent.ACTION_BOOT_COMPLETED.equals(action) ||
                "com.samsung.intent.action.LAZY_BOOT_COMPLETE".equals(action)) {
            Log.v(TAG, action + " received, try sendIntent, and triggerForOn");
            contentResolver = context.getContentResolver();
            ValneTroUtil.sendIntent(context);
            try {
                // Fixed pause between the two calls. An interruption is only printed and does not
                // stop triggerForOn from running.
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ValneTroUtil.triggerForOn(contentResolver);
        }
    }
}
