package app.valnetro.flow

import app.valnetro.settings.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes source through a TransformCollector of the given kind (1 drops nulls).
 */
class TransformFlow(private val kind: Int, private val source: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(TransformCollector(collector, kind))
    }
}
