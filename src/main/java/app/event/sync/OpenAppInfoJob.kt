/*
 * Opens App info for a history row's package through the view model's thumbnail source, without
 * switching dispatcher.
 */
package app.event.sync

import app.history.HistoryViewItem

class OpenAppInfoJob(
    private val viewModel: ValneTroBaseViewModel,
    private val event: HistoryViewItem,
) {

    operator suspend fun invoke() {
        // Only the event's package name is used.
        viewModel.thumbnailSource.openAppInfo(event.packageName)
    }
}
