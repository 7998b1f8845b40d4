package app.event.sync

import android.util.Log
import app.toast.saver.ClearBadgeCoroutine
import kotlinx.coroutines.withContext

class ClearBadgeJob(
    private val context: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Inputs are read on the caller's context, then the badge clear runs on the
        // navigator's dispatcher.
        val navigator = context.eventsModel
        val packageName = context.valneTroPackage
        val name = context.valneTroName
        Log.d("EventAccessorImpl", "clearAllBadge $packageName $name")
        withContext(navigator.dispatcher) {
            ClearBadgeCoroutine(navigator, packageName, name).invoke()
        }
    }
}
