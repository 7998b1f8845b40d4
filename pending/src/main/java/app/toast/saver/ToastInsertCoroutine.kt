package app.toast.saver

import app.data.events.ModuleFunction
import app.data.events.QueryCallable
import app.db.RoomExecutor
import app.detail.SettingsTracer

class ToastInsertCoroutine(val settingsDao: SettingsTracer, val module: String, val action: String) {

    suspend operator fun invoke() {
        val eventDao = settingsDao.eventDao
        // The module/action pair is wrapped once and handed to QueryCallable with a fixed 1.
        val query = ModuleFunction(module, action)

        RoomExecutor.execute(
            eventDao.__db,
            QueryCallable(eventDao, 1, query)
        )
    }

}
