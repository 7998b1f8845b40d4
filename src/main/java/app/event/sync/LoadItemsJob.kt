/*
 * Collects the view model's current data source into a ResultCollector tagged 1, suspending until
 * that flow completes.
 */
package app.event.sync

import kotlinx.coroutines.flow.buffer

class LoadItemsJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // buffer(1) lets the source run one value ahead of the collector.
        viewModel.currentDataSource
            .buffer(1)
            .collect(ResultCollector(1, viewModel))
    }
}
