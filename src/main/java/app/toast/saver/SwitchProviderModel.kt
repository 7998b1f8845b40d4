/*
 * Turns Boolean requests into the "on" and "off" texts of onoff_setting: each update runs an
 * UpdateSettingsCoroutine over the tags with a prepared statement, and updateOnOffSetting binds
 * and runs such a statement for one row.
 */
package app.toast.saver

import android.content.Context
import app.data.events.OnOffSettingDao
import app.data.events.OnOffSettingItem
import app.data.events.UpdateStatement
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Writes the switches in onoff_setting, each given as (module, function): value is the state the
 * system services follow, backup the state asked for. Writes run on dispatcher (io).
 */
class SwitchProviderModel(
    val context: Context,
    val onOffSettingDao: OnOffSettingDao,
    val dispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /** Sets value only. */
    suspend fun updateState(enabled: Boolean, tags: Array<Pair<String, String>>) =
        UpdateSettingsCoroutine(tags.asList(), this, onOff(enabled), onOff(enabled), onOffSettingDao.setValueStatement)()

    /** Sets value to enabled and backup to requested. */
    suspend fun updateRequestedState(enabled: Boolean, requested: Boolean, tags: Array<Pair<String, String>>) =
        UpdateSettingsCoroutine(tags.asList(), this, onOff(enabled), onOff(requested), onOffSettingDao.setValueAndBackupStatement)()

    private fun onOff(on: Boolean) = if (on) "on" else "off"
}

/**
 * The DAO's result is cast unchecked to a list of OnOffSettingItem.
 */
@Suppress("UNCHECKED_CAST")
fun queryOnOffSettings(reader: SwitchProviderModel, module: String, function: String): List<OnOffSettingItem> =
    reader.onOffSettingDao.findByModuleAndFunction(module, function) as List<OnOffSettingItem>

/** Runs statement (UpdateStatement 3: value; 5: value and backup) for one row. */
fun updateOnOffSetting(provider: SwitchProviderModel, module: String, function: String, value: String, backup: String, statement: UpdateStatement) {
    val database = provider.onOffSettingDao.database
    // Room throws here if called on the main thread, so callers must already be off it.
    database.assertNotMainThread()
    val stmt = statement.acquire()
    var index = 1
    stmt.bindString(index++, value)
    // Kind 3 binds value, module and function to slots 1 to 3; any other kind, such as 5, binds
    // value, backup, module and function to slots 1 to 4.
    if (statement.kind != 3) stmt.bindString(index++, backup)
    stmt.bindString(index++, module)
    stmt.bindString(index, function)
    try {
        // The update runs in a transaction; release sits in finally so the statement goes back
        // even when the update throws.
        database.runInTransaction { stmt.executeUpdateDelete() }
    } finally {
        statement.release(stmt)
    }
}
