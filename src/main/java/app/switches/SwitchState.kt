/*
 * Reads one onoff_setting row by (module, function), either as a Room flow that re-runs on table
 * changes or as a single read through LoadOnOffStateCoroutine.
 */
package app.switches

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.events.QueryCallable
import app.event.sync.ModeTransformFlow
import app.toast.saver.LoadOnOffStateCoroutine
import app.toast.saver.SwitchProviderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reads the requested state (the backup column) of one onoff_setting row, given as (module, function).
 */
object SwitchState {
    /** Emits the state now and again after every change of onoff_setting. */
    @Suppress("UNCHECKED_CAST")
    fun observeState(provider: SwitchProviderModel, tag: Pair<String, String>): Flow<Boolean> {
        // Two bind slots, filled by 1-based index: module first, then function.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM onoff_setting WHERE module = ? AND function = ?", 2)
        query.bindString(1, tag.first)
        query.bindString(2, tag.second)
        val dao = provider.onOffSettingDao
        // Naming onoff_setting makes Room re-query on any change to the table, not just to this
        // row.
        val rows = CoroutinesRoom.createFlow(dao.database, false, arrayOf("onoff_setting"), QueryCallable(dao, 3, query))
        // Kind 2 takes ModeTransformFlow's default branch, which is mode 4; flowOn puts everything
        // upstream, the transform included, in defaultDispatcher's context.
        return (ModeTransformFlow(rows, 2) as Flow<Boolean>).flowOn(provider.defaultDispatcher)
    }

    suspend fun readState(provider: SwitchProviderModel, tag: Pair<String, String>): Boolean =
        LoadOnOffStateCoroutine(tag, provider)().second
}
