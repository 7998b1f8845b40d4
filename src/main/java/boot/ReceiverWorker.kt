/*
 * Runs, in a coroutine, the work a boot broadcast hands off. It calls the receiver's framework
 * activator if the receiver has one, then finishes the pending result, so the broadcast ends only
 * after that work.
 */
package boot

import android.content.BroadcastReceiver
import android.content.Intent
import com.samsung.android.app.goodcatch.receiver.ValneTroBootBroadcastReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The boot receiver's background work: activates the framework, then ends the broadcast. */
class ReceiverWorker(
    val pendingResult: BroadcastReceiver.PendingResult,
    val completion: Continuation<Unit>?,
    val intent: Intent,
    val receiver: ValneTroBootBroadcastReceiver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.frameworkActivator?.activate()
        pendingResult.finish()
    }
}
