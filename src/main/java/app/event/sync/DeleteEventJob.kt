package app.event.sync

import app.history.HistoryViewItem

class DeleteEventJob(
    private val context: ValneTroBaseViewModel,
    private val event: HistoryViewItem,
) {

    operator suspend fun invoke() {
        // Only the event's package name is used.
        context.appDetailModel.openAppInfo(event.packageName)
    }
}
