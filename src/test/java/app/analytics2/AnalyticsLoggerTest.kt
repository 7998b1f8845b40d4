/*
 * Tests AnalyticsLogger against a configured AnalyticsTracker whose logs are read from
 * LogDispatcher's buffer queue. reset waits for the app's start-up status log, drops the tracker
 * instance and empties the queue, so each test sees only its own logs. logger primes the device
 * flag in shared preferences, configures the tracker and injects it into a new logger.
 * sendStatusLog runs StatusLogSender to completion and expects exactly one queued log.
 */
package app.analytics2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.TrackerConfig
import com.samsung.android.app.goodcatch.R
import coroutines.CoroutineUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import logsend.LogDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests inspect what the tracker produced by reading this buffer queue directly.
     */
    private val queue = LogDispatcher.getInstance(app, null).buffer.queue

    @Before
    fun reset() {
        // The app's start sends its own status log first; it is waited for so it stays out of the queue.
        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s until lastLoggedTime is non-zero; if the value never
        // appears, the test carries on once the deadline passes.
        while (LogPreferenceStore(app).prefs.getLong("lastLoggedTime", 0L) == 0L && System.currentTimeMillis() < end) Thread.sleep(10)
        // Drops the tracker left by start-up or an earlier test before the queue is emptied, so
        // stale logs cannot reach it afterwards.
        AnalyticsTracker.instance = null
        queue.clear()
    }

    // The start's tracker set-up, on a device whose analytics check passed before.
    private fun logger(vararg pairs: LogActionHolder): AnalyticsLogger {
        // commit, unlike apply, writes synchronously, so the stored value is in place before the
        // tracker is configured on the next line.
        app.getSharedPreferences("SamsungAnalyticsPrefs", Context.MODE_PRIVATE).edit().putInt("enable_device", 1).commit()
        AnalyticsTracker.setConfiguration(app, TrackerConfig().apply { deviceIdType = -1; autoDeviceId = true; uiVersion = "8.0.00.1" })
        // The tracker is assigned by hand after construction, so the logger uses exactly the
        // instance configured above.
        return AnalyticsLogger(app, AnalyticsConfig(), pairs.toSet(), LogPreferenceStore(app)).apply { tracker = AnalyticsTracker.instance }
    }

    private fun sendStatusLog(logger: AnalyticsLogger): Map<String, String> {
        // join blocks the test until the sender's job finishes; the timeout passed to the launch
        // is 100 s.
        runBlocking { CoroutineUtils.launchWithTimeout(100000L, "SAInstanceHolder", StatusLogSender(logger)).join() }
        // single() fails on an empty queue and on one holding several logs, which is why reset
        // must clear the start-up log.
        return queue.single().log
    }

    @Suppress("UNCHECKED_CAST")
    private fun job(block: suspend () -> Any?) = block as (Continuation<Any?>) -> Any?

    @Test
    fun statusLogHasOneValuePerPairAndStoresLastLoggedTime() {
        val logger = logger(
            LogActionHolder(R.string.sa_id_pref_state_toast, job { true }),
            LogActionHolder(R.string.sa_id_pref_state_sound, job { delay(10); setOf(1, 2) }),
        )
        val log = sendStatusLog(logger)
        // The type field is st for a status log.
        assertEquals("st", log["t"])
        // The pairs come from a set, so their order is not fixed, and sti is therefore split on
        // U+0005 and compared as a set. Within a pair, U+0004 separates the name from the value,
        // and U+0006 joins the items of a set value, so setOf(1, 2) becomes 1 U+0006 2. The delay
        // shows that suspending actions are awaited.
        assertEquals(setOf("Toast history switch\u0004true", "Sound played history switch\u00041\u00062"), log["sti"]!!.split('\u0005').toSet())
        assertTrue(logger.preferenceStore.prefs.getLong("lastLoggedTime", 0L) > 0L)
    }

    @Test
    fun pairWhoseActionThrowsIsLeftOut() {
        val logger = logger(
            LogActionHolder(R.string.sa_id_pref_state_toast, job { throw IllegalStateException("no switch") }),
            LogActionHolder(R.string.sa_id_pref_state_call, job { false }),
        )
        // Only the throwing action's pair is dropped, so sti holds the call pair alone, with no
        // U+0005 separator.
        assertEquals("Call mode history switch\u0004false", sendStatusLog(logger)["sti"])
    }

    @Test
    fun screenAndEventLogsReachTheTrackerWithTheirIds() {
        val logger = logger()
        logger.sendScreenLog(R.string.sa_id_pref_detail_toast)
        logger.sendEventLog(R.string.sa_id_pref_detail_toast, R.string.sa_id_pref_state_toast)
        // Destructuring needs at least two logs, and the screen log is queued before the event
        // log.
        val (screen, event) = queue.map { it.log }
        assertEquals(listOf("Toast history screen", "pv"), listOf(screen["pn"], screen["t"]))
        assertEquals(listOf("Toast history screen", "Toast history switch", "ev"), listOf(event["pn"], event["en"], event["t"]))
    }

    @Test
    fun withoutTheDeviceAnalyticsCheckNothingIsKept() {
        AnalyticsTracker.setConfiguration(app, TrackerConfig().apply { autoDeviceId = true; uiVersion = "8.0.00.1" })
        // logger() is not used here, so enable_device is never primed; the tracker ends up with no
        // session and stores 2 there, and a screen log then adds nothing to the emptied queue.
        assertNull(AnalyticsTracker.instance.session)
        assertEquals(2, app.getSharedPreferences("SamsungAnalyticsPrefs", Context.MODE_PRIVATE).getInt("enable_device", 0))
        AnalyticsLogger(app, AnalyticsConfig(), emptySet<LogActionHolder>(), LogPreferenceStore(app)).apply { tracker = AnalyticsTracker.instance }
            .sendScreenLog(R.string.sa_id_pref_detail_toast)
        assertTrue(queue.isEmpty())
    }
}
