/*
 * Sends accessibility events to the service and reads the event_list table back through the
 * content provider, checking that only a toast event with text becomes a row.
 */
package com.samsung.android.app.goodcatch.activities

import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.accessibilityEvent
import testutil.await

/** The accessibility service as the host starts it, with the toast saver its service component gives it. */
@RunWith(RobolectricTestRunner::class)
class ValneTroServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(ValneTroService::class.java).create().get()

    /**
     * Returns package|message for every event_list row whose function is toast.
     */
    private fun toasts() = app.contentResolver.query(Uri.parse("content://com.samsung.android.app.valnetro.provider/event_list"),
        arrayOf("package", "message"), "function = ?", arrayOf("toast"), null)!!.use { c ->
        generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getString(1)}" else null }.toList()
    }

    @Test
    fun aToastBecomesAToastRowAndOtherEventsDoNot() {
        service.onAccessibilityEvent(accessibilityEvent("android.app.Notification", "Not a toast"))
        // A toast event without text must leave no row, just like the notification event before
        // it.
        service.onAccessibilityEvent(accessibilityEvent("android.widget.Toast", null))
        service.onAccessibilityEvent(accessibilityEvent("android.widget.Toast", "Saved"))
        // await compares toasts() with a list of exactly one row, so the first two events must add
        // nothing.
        await(listOf("a.b|Saved")) { toasts() }
    }
}
