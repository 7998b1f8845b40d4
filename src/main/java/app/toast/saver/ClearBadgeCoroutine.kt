/*
 * Gives one module and function's BadgeOffCallable a suspend entry point; false keeps it out of a
 * Room transaction, and the call returns once the callable has run.
 */
package app.toast.saver

import app.data.events.BadgeOffCallable
import androidx.room.CoroutinesRoom
import app.detail.EventsModel

class ClearBadgeCoroutine(val eventsModel: EventsModel, val module: String, val function: String) {

    suspend operator fun invoke() {
        val eventDao = eventsModel.eventDao

        // Runs BadgeOffCallable through CoroutinesRoom.execute on the event dao's own database.
        CoroutinesRoom.execute(
            eventDao.database, false,
            BadgeOffCallable(eventDao, module, function)
        )
    }

}
