package app.event.sync

import android.util.Log
import app.toast.saver.ClearBadgeCoroutine
import kotlinx.coroutines.withContext

class ClearBadgeJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Inputs are read on the caller's context, then the badge clear runs on the
        // events model's dispatcher.
        val eventsModel = viewModel.eventsModel
        val module = viewModel.module
        val function = viewModel.function
        Log.d("EventAccessorImpl", "clearAllBadge $module $function")
        withContext(eventsModel.dispatcher) {
            ClearBadgeCoroutine(eventsModel, module, function).invoke()
        }
    }
}
