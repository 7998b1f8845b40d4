package app.event.sync

import app.history2.HistoryScenario

class ChannelToggleJob(
    private val context: ValneTroViewModel,
    private val channelKey: HistoryScenario,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Unknown channel keys are ignored; a missing map entry does nothing.
        context.featureSwitchMap[channelKey]?.request(enabled)
    }
}
