package app.event.sync

class ServiceStartJob(
    private val context: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // Suspends until resultFlow completes; ScheduleJob uses the same collector with 1.
        context.eventFlowThrottled.collect(ResultCollector(0, context))
    }
}
