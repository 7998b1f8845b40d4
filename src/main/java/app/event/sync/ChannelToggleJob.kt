/*
 * Requests the given state from one scenario's feature switch; an unmapped scenario is silently
 * skipped.
 */
package app.event.sync

import app.history2.HistoryScenario

class ChannelToggleJob(
    private val viewModel: ValneTroViewModel,
    private val scenario: HistoryScenario,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.featureSwitchMap[scenario]?.request(enabled)
    }
}
