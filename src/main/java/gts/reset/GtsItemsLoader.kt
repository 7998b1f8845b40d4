/*
 * Runs the fetch task on the adapter's dispatcher and returns switched-on scenario titles, or an
 * empty list after timeout or failure.
 */
package gts.reset

import com.samsung.android.app.goodcatch.gts.ValneTroGtsCellProvider
import kotlinx.coroutines.withContext

class GtsItemsLoader(private val provider: ValneTroGtsCellProvider) {

    suspend fun load(): Any {
        val adapter = provider.gtsCellAdapter
        return withContext(adapter.dispatcher) {
            GtsFetchItemsTask(adapter).fetch()
        }
    }
}
