package app.event.sync

import android.util.Log
import app.toast.saver.DeleteFeatureEventsCoroutine
import kotlinx.coroutines.withContext

class DeleteAllForKeyJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Package and name are read on the caller's context; only the insert moves to the
        // navigator's dispatcher.
        val navigator = viewModel.eventsModel
        val packageName = viewModel.valneTroPackage
        val name = viewModel.valneTroName
        Log.d("EventAccessorImpl", "deleteAll $packageName $name")
        withContext(navigator.dispatcher) {
            DeleteFeatureEventsCoroutine(navigator, packageName, name).invoke()
        }
    }
}
