package app.toast.saver

import app.data.events.DisableRuleCallable
import androidx.room.CoroutinesRoom
import app.detail.Navigator

class ClearBadgeCoroutine(val navigator: Navigator, val module: String, val function: String) {

    suspend operator fun invoke() {
        val eventDao = navigator.eventDao

        // Runs DisableRuleCallable through RoomExecutor on the event dao's own database.
        CoroutinesRoom.execute(
            eventDao.database, false,
            DisableRuleCallable(eventDao, module, function)
        )
    }

}
