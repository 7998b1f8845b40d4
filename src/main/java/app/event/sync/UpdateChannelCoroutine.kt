package app.event.sync

import app.history2.HistoryScenario

/**
 * Logs one feature's switch value through saveSettingPref under the feature's preference name.
 */
class UpdateChannelCoroutine(
    private val viewModel: ValneTroViewModel,
    private val scenario: HistoryScenario,
    private val enabled: Boolean,
) {
    operator fun invoke() {
        ValneTroViewModel.saveSettingPref(viewModel, scenario.prefsName, enabled)
    }
}
