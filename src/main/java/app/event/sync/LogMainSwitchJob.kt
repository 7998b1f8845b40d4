/*
 * Wraps LogMainSwitchCoroutine as a suspend function of Boolean: each call builds a new coroutine
 * for the view model and the given state, then runs it.
 */
package app.event.sync

import kotlinx.coroutines.withContext

class LogMainSwitchJob(
    private val viewModel: ValneTroViewModel,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        // Logging always runs on defaultDispatcher, whatever the caller's context.
        withContext(viewModel.defaultDispatcher) {
            LogMainSwitchCoroutine(viewModel, enabled, null).invoke(this, null)
        }
    }
}
