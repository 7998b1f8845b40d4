/*
 * Purges old records of the events model on that model's dispatcher; the caller suspends until the
 * purge returns.
 */
package app.event.sync

import android.util.Log
import app.toast.saver.PurgeOldRecordsCoroutine
import kotlinx.coroutines.withContext

class DeleteOldDataJob(
    private val viewModel: ValneTroViewModel,
) : suspend (Any?) -> Unit {

    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: Any?) {
        val eventsModel = viewModel.eventsModel
        Log.d("EventAccessorImpl", "deleteOldData")
        withContext(eventsModel.dispatcher) {
            PurgeOldRecordsCoroutine(eventsModel).invoke()
        }
    }
}
