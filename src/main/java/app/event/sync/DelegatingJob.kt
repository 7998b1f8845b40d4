/*
 * Runs a no-argument suspend action, discarding the single argument passed in.
 */
package app.event.sync

class DelegatingJob(
    private val delegate: suspend () -> Unit,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        delegate.invoke()
    }
}
