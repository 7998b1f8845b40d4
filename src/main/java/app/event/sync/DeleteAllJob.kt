/*
 * Runs the events model's cleanup on that model's own dispatcher, suspending the caller until it
 * finishes.
 */
package app.event.sync

import android.util.Log
import app.toast.saver.CleanupCoroutine
import kotlinx.coroutines.withContext

class DeleteAllJob(
    private val viewModel: ValneTroViewModel,
) : suspend (Any?) -> Unit {

    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: Any?) {
        val eventsModel = viewModel.eventsModel
        Log.d("EventAccessorImpl", "deleteAll")
        withContext(eventsModel.dispatcher) {
            CleanupCoroutine(eventsModel).invoke()
        }
    }
}
