/*
 * Collects every value from the view model's hidden-packages flow into a ResultCollector tagged 0.
 */
package app.event.sync

class HiddenPackagesJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Suspends until hiddenPackagesFlow completes; LoadItemsJob uses the same collector with 1.
        viewModel.hiddenPackagesFlow.collect(ResultCollector(0, viewModel))
    }
}
