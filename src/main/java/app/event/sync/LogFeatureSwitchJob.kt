/*
 * Serves as a suspend callback for a feature switch, logging each value it receives through
 * LogFeatureSwitchCoroutine.
 */
package app.event.sync

import app.history2.HistoryScenario
import kotlinx.coroutines.withContext

class LogFeatureSwitchJob(
    private val viewModel: ValneTroViewModel,
    private val scenario: HistoryScenario,
) : suspend (Boolean) -> Unit {

    /**
     * The flag is passed per call, so one instance logs every value the switch takes.
     */
    override suspend fun invoke(enabled: Boolean) {
        // The caller suspends until logging on defaultDispatcher has finished.
        withContext(viewModel.defaultDispatcher) {
            LogFeatureSwitchCoroutine(viewModel, scenario, enabled).invoke()
        }
    }
}
