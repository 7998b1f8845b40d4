package app.event.sync

import android.util.Log
import app.toast.saver.DeleteFeatureEventsCoroutine
import kotlinx.coroutines.withContext

class DeleteAllForKeyJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Module and function are read on the caller's context; only the delete moves to the
        // events model's dispatcher.
        val eventsModel = viewModel.eventsModel
        val module = viewModel.module
        val function = viewModel.function
        Log.d("EventAccessorImpl", "deleteAll $module $function")
        withContext(eventsModel.dispatcher) {
            DeleteFeatureEventsCoroutine(eventsModel, module, function).invoke()
        }
    }
}
