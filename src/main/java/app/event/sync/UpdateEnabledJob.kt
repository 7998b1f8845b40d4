package app.event.sync

import kotlinx.coroutines.withContext

class UpdateEnabledJob(
    private val viewModel: ValneTroViewModel,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        // Saving always runs on the default dispatcher, whatever the caller's context.
        withContext(viewModel.defaultDispatcher) {
            SaveMainSwitchCoroutine(viewModel, enabled, null).invoke(this, null)
        }
    }
}
