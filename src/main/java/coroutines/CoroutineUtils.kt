/*
 * Fire-and-forget helper. Each call makes a new scope on the default dispatcher, so the returned
 * Job has no parent and only the caller can cancel it.
 */
package coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

object CoroutineUtils {
    /** Runs block in the background; past timeoutMillis it is cancelled and that is logged under tag. */
    fun launchWithTimeout(timeoutMillis: Long, tag: String = "CoroutineUtils", block: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.Default).launch {
            try {
                withTimeout(timeoutMillis, block)
            } catch (e: TimeoutCancellationException) {
                Log.w(tag, "timed out after $timeoutMillis ms", e)
            }
        }
}
