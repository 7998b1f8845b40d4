package app.history;

import kotlinx.coroutines.flow.Flow

/**
 * One feature's switch. query sets it as asked, load restores it and insert clears it when the
 * master switch turns on or off, remove tells whether it is on; scheduler follows its state.
 */
public interface HistoryRepository {
    suspend fun query(enabled: Boolean)

    fun isEnabled(): Boolean

    suspend fun load()

    suspend fun insert()

    suspend fun remove(): Boolean

    val scheduler: Flow<*>
}
