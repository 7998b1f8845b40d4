/*
 * Holds a view model, scenario and flag so invoke can pass them to logSettingPref in one call; it
 * never suspends.
 */
package app.event.sync

import app.history2.HistoryScenario

/**
 * Logs one feature's switch value through logSettingPref under the feature's preference name.
 */
class LogFeatureSwitchCoroutine(
    private val viewModel: ValneTroViewModel,
    private val scenario: HistoryScenario,
    private val enabled: Boolean,
) {
    operator fun invoke() {
        ValneTroViewModel.logSettingPref(viewModel, scenario.prefsName, enabled)
    }
}
