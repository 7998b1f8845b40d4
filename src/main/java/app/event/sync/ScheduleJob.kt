package app.event.sync

import kotlinx.coroutines.flow.buffer

class ScheduleJob(
    private val context: ValneTroBaseViewModel,
) {

    operator suspend fun invoke() {
        // buffer(1) lets the source run one value ahead of the collector.
        context.currentDataSource
            .buffer(1)
            .collect(ResultCollector(1, context))
    }
}
