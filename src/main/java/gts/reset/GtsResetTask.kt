/*
 * Turns off the master switch and every feature switch within five seconds, logs the outcome, and
 * maps a failure to a negative code.
 */
package gts.reset

import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class GtsResetTask(private val adapter: GtsCellAdapter) {

    suspend fun reset(): Int {
        val result = runCatching {
            // After 5000 ms withTimeout throws TimeoutCancellationException, which runCatching
            // keeps as a failure so the code below can tell it apart.
            withTimeout(5_000) { MasterInfoChecker(adapter).check() }
        }
        result.onSuccess {
            Log.i("GtsCellAdapterImpl", "reset:success")
        }
        // -1: timed out, -2: any other failure; a cancelled caller stops here.
        currentCoroutineContext().ensureActive()
        return result.recover { e ->
            Log.w("GtsCellAdapterImpl", "reset:failure", e)
            if (e is TimeoutCancellationException) -1 else -2
        }.getOrDefault(-3)
    }
}
