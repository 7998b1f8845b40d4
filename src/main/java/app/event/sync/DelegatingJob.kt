package app.event.sync

class DelegatingJob(
    private val delegate: suspend () -> Unit,
) {

    /**
     * Runs the lambda in the caller's coroutine; exceptions propagate unchanged.
     */
    operator suspend fun invoke() {
        delegate.invoke()
    }
}
