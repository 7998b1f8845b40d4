package gts.reset

class MasterInfoChecker(private val adapter: GtsCellAdapter) {

    suspend fun check(): Int {
        // The master switch is saved before any feature switch is turned off, and the method always
        // returns 0 once both steps finish.
        adapter.masterSwitch.saver.update(
            enabled = false,
            requested = false,
            "MasterInfoService" to "master_info_onoff"
        )

        val featureSwitches = adapter.featureSwitches
        for ((_, featureSwitch) in featureSwitches) {
            featureSwitch.turnOff()
        }
        return 0
    }
}
