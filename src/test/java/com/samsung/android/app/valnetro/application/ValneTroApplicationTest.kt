/*
 * Checks the launch status log. Robolectric's own start of the application sends the log and
 * stores lastLoggedTime, and a second onCreate skips the log and leaves that time unchanged.
 */
package com.samsung.android.app.goodcatch.application

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ValneTroApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as ValneTroApplication
    private val prefs = app.getSharedPreferences("ValneTroSALogging", 0)

    /**
     * Keeps only the two start messages logged under the SAInstanceHolder tag, in the order they
     * were logged.
     */
    private fun startLogs() = ShadowLog.getLogsForTag("SAInstanceHolder").map { it.msg }
        .filter { it == "launchStatusLogging" || it == "skippedStatusLogging" }

    @Test
    fun statusLogIsSentAtFirstStartAndSkippedAtASecondStartWithin72Hours() {
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for up to 10 seconds, until the first start has stored a nonzero
        // time; 0 means nothing has been sent yet.
        while (prefs.getLong("lastLoggedTime", 0L) == 0L && System.currentTimeMillis() < end) Thread.sleep(20)
        val sentAt = prefs.getLong("lastLoggedTime", 0L)
        assertTrue(sentAt > 0L)

        app.onCreate()
        // Robolectric's start logged the launch entry, and this second start logs only the skip.
        assertEquals(listOf("launchStatusLogging", "skippedStatusLogging"), startLogs())
        assertEquals(sentAt, prefs.getLong("lastLoggedTime", 0L))
    }
}
