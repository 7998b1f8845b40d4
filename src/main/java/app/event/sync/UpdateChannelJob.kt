package app.event.sync

import app.history2.HistoryScenario
import kotlinx.coroutines.withContext

class UpdateChannelJob(
    private val context: ValneTroViewModel,
    private val channelSettings: HistoryScenario,
) : suspend (Boolean) -> Unit {

    /**
     * The flag is passed per call, so one instance can toggle repeatedly.
     */
    override suspend fun invoke(enabled: Boolean) {
        withContext(context.defaultDispatcher) {
            UpdateChannelCoroutine(context, channelSettings, enabled).invoke()
        }
    }
}
