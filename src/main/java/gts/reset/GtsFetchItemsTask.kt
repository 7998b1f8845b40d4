package gts.reset

import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class GtsFetchItemsTask(private val adapter: GtsCellAdapter) {
    suspend fun fetch(): Any {
        val result = runCatching {
            // Filtering is capped at 5,000 ms.
            withTimeout(5_000) { GtsFilterTask(adapter).filter() }
        }.onSuccess { titles ->
            Log.i("GtsCellAdapterImpl", titles.toString())
            Log.i("GtsCellAdapterImpl", "resettableItems:success(${titles.size})")
        }.onFailure { e ->
            Log.w("GtsCellAdapterImpl", "resettableItems:failure", e)
        }

        // A timeout or other failure returns an empty list, the same result as having nothing to
        // reset; a cancelled caller stops here.
        currentCoroutineContext().ensureActive()
        return result.getOrElse { emptyList<String>() }
    }
}
