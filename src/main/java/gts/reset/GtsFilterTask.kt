package gts.reset

class GtsFilterTask(private val adapter: GtsCellAdapter) {

    suspend fun filter(): List<String> {
        // When the master switch is off, this returns early, so no feature switch is read.
        if (!adapter.masterSwitch.isEnabled()) {
            return emptyList()
        }

        val featureSwitches = adapter.featureSwitches
        val filtered = buildMap {
            for ((scenario, featureSwitch) in featureSwitches) {
                if (featureSwitch.isOn()) {
                    put(scenario, featureSwitch)
                }
            }
        }

        return buildList(filtered.size) {
            for (scenario in filtered.keys) {
                // Titles keep the feature switches' iteration order, because buildMap preserves
                // insertion order.
                add(adapter.context.getString(scenario.titleRes))
            }
        }
    }
}
