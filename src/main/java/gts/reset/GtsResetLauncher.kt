/*
 * Runs the reset task on the adapter's dispatcher and returns its status code, 0 after the
 * switches are turned off, negative on failure.
 */
package gts.reset

import com.samsung.android.app.goodcatch.gts.ValneTroGtsCellProvider
import kotlinx.coroutines.withContext

class GtsResetLauncher(private val provider: ValneTroGtsCellProvider) {

    suspend fun launch(): Int {
        val adapter = provider.gtsCellAdapter
        return withContext(adapter.dispatcher) {
            GtsResetTask(adapter).reset()
        }
    }
}
