package app.event.sync

import app.history2.HistoryScenario
import kotlinx.coroutines.withContext

class UpdateChannelJob(
    private val viewModel: ValneTroViewModel,
    private val scenario: HistoryScenario,
) : suspend (Boolean) -> Unit {

    /**
     * The flag is passed per call, so one instance can toggle repeatedly.
     */
    override suspend fun invoke(enabled: Boolean) {
        withContext(viewModel.defaultDispatcher) {
            UpdateChannelCoroutine(viewModel, scenario, enabled).invoke()
        }
    }
}
