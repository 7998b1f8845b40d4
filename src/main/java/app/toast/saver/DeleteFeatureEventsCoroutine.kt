/*
 * Gives one QueryCallable run for a module and function a suspend entry point on the event DAO's
 * database; false keeps it out of a transaction, and the call returns once it has run.
 */
package app.toast.saver

import app.data.events.ModuleFunction
import app.data.events.QueryCallable
import androidx.room.CoroutinesRoom
import app.detail.EventsModel

class DeleteFeatureEventsCoroutine(val eventsModel: EventsModel, val module: String, val function: String) {

    suspend operator fun invoke() {
        val eventDao = eventsModel.eventDao
        // The module/function pair is wrapped once and handed to QueryCallable with a fixed 1.
        val query = ModuleFunction(module, function)

        CoroutinesRoom.execute(
            eventDao.database, false,
            QueryCallable(eventDao, 1, query)
        )
    }

}
