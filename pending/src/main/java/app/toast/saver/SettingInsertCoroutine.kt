package app.toast.saver

import app.data.events.DisableRuleCallable
import app.db.RoomExecutor
import app.detail.SettingsTracer

class SettingInsertCoroutine(val settingsDao: SettingsTracer, val module: String, val action: String) {

    suspend operator fun invoke() {
        val eventDao = settingsDao.eventDao

        // Runs DisableRuleCallable through RoomExecutor on the event dao's own database.
        RoomExecutor.execute(
            eventDao.__db,
            DisableRuleCallable(eventDao, module, action)
        )
    }

}
