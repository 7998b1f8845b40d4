package app.event.sync

class HiddenPackagesJob(
    private val viewModel: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Suspends until eventFlowThrottled completes; LoadItemsJob uses the same collector with 1.
        viewModel.eventFlowThrottled.collect(ResultCollector(0, viewModel))
    }
}
