@file:JvmName("TestHelpers")

package testutil

import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the main looper until actual() gives the expected value, then asserts it; gives up after 5 s. */
fun <T> await(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 5_000
    while (actual() != expected && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertEquals(expected, actual())
}

/** Runs call on another thread, as a binder call or the app's io dispatcher would, and returns its result. */
fun <T> offMain(call: () -> T): T {
    val executor = Executors.newSingleThreadExecutor()
    try {
        return executor.submit(call).get()
    } finally {
        executor.shutdown()
    }
}

/** A notification-state event as the accessibility framework hands it to the service, from package a.b. */
fun accessibilityEvent(className: String, text: String?): AccessibilityEvent =
    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED).apply {
        this.className = className
        packageName = "a.b"
        if (text != null) this.text.add(text)
    }
