package gts.reset

class MasterInfoChecker(private val adapter: GtsCellAdapter) {

    suspend fun check(): Int {
        // The setting is saved before any repository insert, and the method always returns 0 once
        // both steps finish.
        adapter.settings.saver.update(
            enabled = false,
            observer = false,
            "MasterInfoService" to "master_info_onoff"
        )

        val repositories = adapter.historyRepositories
        for ((_, repository) in repositories) {
            repository.turnOff()
        }
        return 0
    }
}
