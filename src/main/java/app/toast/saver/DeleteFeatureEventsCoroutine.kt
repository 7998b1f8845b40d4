package app.toast.saver

import app.data.events.ModuleFunction
import app.data.events.QueryCallable
import androidx.room.CoroutinesRoom
import app.detail.Navigator

class DeleteFeatureEventsCoroutine(val navigator: Navigator, val module: String, val function: String) {

    suspend operator fun invoke() {
        val eventDao = navigator.eventDao
        // The module/function pair is wrapped once and handed to QueryCallable with a fixed 1.
        val query = ModuleFunction(module, function)

        CoroutinesRoom.execute(
            eventDao.database, false,
            QueryCallable(eventDao, 1, query)
        )
    }

}
