/*
 * Shared helpers for the Robolectric tests, seen from Java as static methods of TestHelpers.
 * Waiting mixes idling the main looper with short sleeps, so that work posted there and work on
 * other threads can both finish. Calls that must not run on the test thread go through a new
 * single-thread executor, as the event insert does. The database helper's casts throw if the
 * application or its component is of another type.
 */
@file:JvmName("TestHelpers")

package testutil

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import app.di.AppComponent
import com.samsung.android.app.goodcatch.application.ValneTroApplication
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the main looper until actual() gives the expected value, then asserts it; gives up after 5 s. */
fun <T> await(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 5_000
    // Each pass runs what is queued on the main looper, then sleeps 10 ms for other threads.
    // actual() is called again on every pass and once more in the assertion.
    while (actual() != expected && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertEquals(expected, actual())
}

/** The app's own main database, as its component builds it. */
fun appMainDatabase(): MainDatabase =
    ((RuntimeEnvironment.getApplication() as ValneTroApplication).generatedComponent() as AppComponent).mainDatabase.get() as MainDatabase

/** Runs call on another thread, as a binder call or the app's io dispatcher would, and returns its result. */
fun <T> offMain(call: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        // get() blocks until the call ends, and an exception thrown by it comes back wrapped in an
        // ExecutionException.
        return executor.submit(call).get()
    } finally {
        executor.shutdown()
    }
}

/** An event_list row put in through the app's data provider, as a system service reports it from package a.b. */
fun insertEvent(module: String, function: String, extra: String, time: String = "1700000000000", value: String = "1"): Uri? = offMain {
    // Every column is sent as a string, with a fixed package, an empty message and badge off. The
    // resolver's Uri for the new row is returned.
    RuntimeEnvironment.getApplication().contentResolver.insert(Uri.parse("content://com.samsung.android.app.valnetro.provider/event_list"), ContentValues().apply {
        put("module", module); put("function", function); put("package", "a.b"); put("time", time)
        put("value", value); put("message", ""); put("extra", extra); put("badge", "off")
    })
}

/** A notification-state event as the accessibility framework hands it to the service, from package a.b. */
fun accessibilityEvent(className: String, text: String?): AccessibilityEvent =
    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED).apply {
        this.className = className
        packageName = "a.b"
        if (text != null) this.text.add(text)
    }
