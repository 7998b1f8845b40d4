package app.toast.saver

import app.data.events.BadgeOffCallable
import androidx.room.CoroutinesRoom
import app.detail.Navigator as SettingsTracer

class SettingInsertCoroutine(val settingsDao: SettingsTracer, val module: String, val action: String) {

    suspend operator fun invoke() {
        val eventDao = settingsDao.eventDao

        // Runs BadgeOffCallable through RoomExecutor on the event dao's own database.
        CoroutinesRoom.execute(
            eventDao.database, false,
            BadgeOffCallable(eventDao, module, action)
        )
    }

}
