package app.event.sync

class MasterToggleJob(
    private val viewModel: ValneTroViewModel,
    private val enabled: Boolean,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The same flag is passed for both switch values, and the switch is stored before any
        // feature is touched.
        viewModel.masterSwitch.store.updateRequestedState(
            enabled,
            enabled,
            arrayOf(Pair("MasterInfoService", "master_info_onoff")),
        )
        // Every registered feature follows the master value: restore when enabled, turn off when
        // disabled.
        viewModel.featureSwitchMap.forEach { (_, feature) ->
            if (enabled) {
                feature.restore()
            } else {
                feature.turnOff()
            }
        }
    }
}
