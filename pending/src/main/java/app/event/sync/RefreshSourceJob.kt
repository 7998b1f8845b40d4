package app.event.sync

class RefreshSourceJob(
    private val source: FrameworkActivatorImpl,
) {

    /**
     * Thin wrapper; all behavior lives in the source's activate().
     */
    operator suspend fun invoke() {
        source.activate()
    }
}
