package app.event.sync

import android.util.Log
import app.toast.saver.ClearBadgeCoroutine
import kotlinx.coroutines.withContext

class ClearBadgeJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Inputs are read on the caller's context, then the badge clear runs on the
        // navigator's dispatcher.
        val navigator = viewModel.eventsModel
        val packageName = viewModel.valneTroPackage
        val name = viewModel.valneTroName
        Log.d("EventAccessorImpl", "clearAllBadge $packageName $name")
        withContext(navigator.dispatcher) {
            ClearBadgeCoroutine(navigator, packageName, name).invoke()
        }
    }
}
