/*
 * Calls activate on the source each time it runs, ignoring the argument.
 */
package app.event.sync

import app.valnetro.activation.FrameworkActivatorImpl

class RefreshSourceJob(
    private val source: FrameworkActivatorImpl,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        source.activate()
    }
}
