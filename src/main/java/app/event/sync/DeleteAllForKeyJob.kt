package app.event.sync

import android.util.Log
import app.toast.saver.DeleteFeatureEventsCoroutine
import kotlinx.coroutines.withContext

class DeleteAllForKeyJob(
    private val context: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Package and name are read on the caller's context; only the insert moves to the
        // navigator's dispatcher.
        val navigator = context.eventsModel
        val packageName = context.valneTroPackage
        val name = context.valneTroName
        Log.d("EventAccessorImpl", "deleteAll $packageName $name")
        withContext(navigator.dispatcher) {
            DeleteFeatureEventsCoroutine(navigator, packageName, name).invoke()
        }
    }
}
