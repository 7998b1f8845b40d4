/*
 * Checks that two switches sharing one SettingsProvider setting_changed row combine their
 * requests, so the row stays on while either switch asks for it. The accessibility switch also
 * keeps its own state as an int in a store, and restore reads that int back even after turnOff has
 * cleared the row.
 */
package app.valnetro.settings

import app.util.ContextHolder
import androidx.room.Room
import app.data.events.OnOffSettingItem
import app.toast.saver.SwitchProviderModel
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedRowSwitchTest {
    @Test
    fun accessibilityModeKeepsItsStateInTheIntStoreAndSharesTheSettingRow() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.onOffSettingDao()
        dao.insert(OnOffSettingItem(null, "SettingsProvider", "setting_changed", "off", "off"))
        val provider = SwitchProviderModel(app, dao, Dispatchers.IO, Dispatchers.Default)
        val store = ContextHolder(app, 8)
        val accessibility = SharedRowSwitch(provider, store, true)
        val settingChange = SharedRowSwitch(provider, ContextHolder(app, 9), true, 0)
        // Reads the single shared row as value/backup, for example on/off.
        fun row() = (dao.getAll() as List<OnOffSettingItem>).single().let { "${it.value}/${it.backup}" }

        accessibility.request(true)
        // request(true) writes 1 under accessibility_setting_changed and turns the row's value on,
        // while its backup stays off.
        assertEquals(1, store.getInt("accessibility_setting_changed"))
        assertEquals("on/off", row())
        assertEquals(true, accessibility.isOn())
        // turnOff changes the row but not the int store, and that is what lets restore turn the
        // row back on.
        accessibility.turnOff()
        assertEquals("off/off", row())
        // Restored from the int store although the row's asked-for state is off.
        accessibility.restore()
        assertEquals("on/off", row())

        // Off again: the row stays on while the setting change history asks for it.
        settingChange.request(true)
        accessibility.request(false)
        assertEquals(0, store.getInt("accessibility_setting_changed"))
        assertEquals(false, accessibility.isOn())
        // The accessibility switch now stores 0 and reports off, yet the row stays on/on for the
        // setting change switch. Only when that switch also asks for off does the row go to
        // off/off.
        assertEquals("on/on", row())
        settingChange.request(false)
        assertEquals("off/off", row())
        db.close()
    }
}
