/*
 * Robolectric tests that check what the boot and own-package-replaced broadcasts cause. Boot must
 * notify the on/off setting URI and send one activation broadcast carrying four provider URIs.
 * Replacement must leave a log entry under the receiver's tag.
 */
package com.samsung.android.app.goodcatch.receiver

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The boot and package-replaced broadcasts, delivered to the receivers the manifest registers. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = "content://com.samsung.android.app.valnetro.provider/"

    @Test
    fun bootSendsTheActivationBroadcastWithTheProviderUrisThenNotifiesTheSwitches() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // The loop sleeps without idling the main looper, so the notification has to come from
        // work on another thread. After 5 s the loop stops and the assertion below fails.
        val end = System.currentTimeMillis() + 5_000
        fun notified() = shadowOf(app.contentResolver).notifiedUris.any { it.uri.toString() == provider + "onoff_setting" }
        while (!notified() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(notified())
        // single throws unless exactly one broadcast with this action was sent.
        val activation = shadowOf(app).broadcastIntents.single { it.action == "com.samsung.android.app.goodcatch.GOOD_CATCH_URI" }
        assertEquals(listOf("onoff_setting", "event_list", "exclusion_list", "setting_list").map { provider + it },
            listOf("ONOFF_SETTING_URI", "EVENT_LIST_URI", "EXCLUSION_LIST_URI", "SETTING_LIST_URI").map { activation.getStringExtra(it) })
    }

    @Test
    fun packageReplacedEndsNormallyWithoutTheSearchProvider() {
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("ValneTroBroadcastReceiver").any { it.msg == "ACTION_MY_PACKAGE_REPLACED" })
    }
}
