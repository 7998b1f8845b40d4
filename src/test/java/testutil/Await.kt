@file:JvmName("Await")

package testutil

import android.os.Looper
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until actual() gives the expected value, then asserts it; gives up after 5 s. */
fun <T> await(expected: T, actual: () -> T) {
    val end = System.currentTimeMillis() + 5_000
    while (actual() != expected && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertEquals(expected, actual())
}
