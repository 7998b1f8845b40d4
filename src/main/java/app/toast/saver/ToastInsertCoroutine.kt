package app.toast.saver

import app.data.events.ModuleFunction
import app.data.events.QueryCallable
import androidx.room.CoroutinesRoom
import app.detail.Navigator as SettingsTracer

class ToastInsertCoroutine(val settingsDao: SettingsTracer, val module: String, val action: String) {

    suspend operator fun invoke() {
        val eventDao = settingsDao.eventDao
        // The module/action pair is wrapped once and handed to QueryCallable with a fixed 1.
        val query = ModuleFunction(module, action)

        CoroutinesRoom.execute(
            eventDao.database, false,
            QueryCallable(eventDao, 1, query)
        )
    }

}
