package gts.reset

class GtsFilterTask(private val adapter: GtsCellAdapter) {

    suspend fun filter(): List<String> {
        // When the setting is disabled, this returns early, so no repository's remove() is called.
        if (!adapter.settings.isEnabled()) {
            return emptyList()
        }

        val repositories = adapter.historyRepositories
        val filtered = buildMap {
            for ((scenario, repository) in repositories) {
                if (repository.isOn()) {
                    put(scenario, repository)
                }
            }
        }

        return buildList(filtered.size) {
            for (scenario in filtered.keys) {
                // Titles keep the repositories' iteration order, because buildMap preserves
                // insertion order.
                add(adapter.context.getString(scenario.titleRes))
            }
        }
    }
}
