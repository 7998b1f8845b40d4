/*
 * Inserts events and updates switch rows through the content resolver, then checks what the event
 * table holds. It also checks how one switch update reaches the main screen and the wakeup view
 * model. rows and setSwitch make their calls inside offMain. The cutRows test instead creates the
 * provider class from the common.data package directly, on its own database file, and calls it
 * without the resolver.
 */
package com.samsung.android.app.valnetro.provider

import android.content.ContentValues
import android.content.ContextWrapper
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.appcompat.widget.SeslSwitchBar
import androidx.lifecycle.ViewModelProvider
import app.ui.WakeupViewModel
import com.samsung.android.app.goodcatch.R
import com.samsung.android.app.goodcatch.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.await
import testutil.insertEvent
import testutil.offMain

/** The registered data provider, called as the system services call it: through the resolver, off the main thread. */
@RunWith(RobolectricTestRunner::class)
class ValneTroContentProviderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = Uri.parse("content://com.samsung.android.app.valnetro.provider/event_list")
    private val switches = Uri.parse("content://com.samsung.android.app.valnetro.provider/onoff_setting")

    /**
     * Returns each event of the given module as function|extra|badge.
     */
    private fun rows(module: String) = offMain {
        app.contentResolver.query(events, arrayOf("function", "extra", "badge"), "module = ?", arrayOf(module), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}|${c.getString(1)}|${c.getString(2)}" else null }.toList()
        }
    }

    private fun setSwitch(module: String, function: String, on: String) = offMain {
        // Sets value and backup to the same string on the matching row and returns how many rows
        // changed.
        app.contentResolver.update(switches, ContentValues().apply { put("value", on); put("backup", on) },
            "module = ? AND function = ?", arrayOf(module, function))
    }

    @Test
    fun anInsertedEventIsAFeatureRowWithItsBadgeOnAndTheSameEventAgainIsIgnored() {
        val first = insertEvent("AudioService", "ringermode", "")
        val second = insertEvent("AudioService", "ringermode", "")
        // A new event returns a Uri that ends in its positive row id. The same event again returns
        // a Uri ending in -1 and adds no row.
        assertTrue(first!!.lastPathSegment!!.toLong() > 0)
        assertEquals(-1L, second!!.lastPathSegment!!.toLong())
        // The stored row has an empty extra and a badge of on.
        assertEquals(listOf("ringermode||on"), rows("AudioService"))
    }

    @Test
    fun settingChangesAreKeptForTrackedKeysOnlyAndAccessibilityKeysAreFiledAsAccessibilityChanges() {
        // An untracked key gets null back, and the single row below shows it left nothing in the
        // table.
        assertNull(insertEvent("SettingsProvider", "setting_changed", "not_a_tracked_key"))
        insertEvent("SettingsProvider", "setting_changed", "color_blind")
        // color_blind is filed under accessibility_setting_changed, with the key kept as the
        // extra.
        assertEquals(listOf("accessibility_setting_changed|color_blind|on"), rows("SettingsProvider"))
    }

    @Test
    fun theOlderProvidersCutRowsWorksBeforeAnyWriteAndOnATableWithoutAnIdColumn() {
        // Its own copy of good_catch.db: the registered provider keeps a newer version of that file open.
        val older = com.samsung.android.app.valnetro.common.data.ValneTroContentProvider().apply {
            // getDatabasePath is redirected to a name with an older_ prefix, so this instance
            // works on a database file of its own.
            attachInfo(object : ContextWrapper(app) { override fun getDatabasePath(name: String) = super.getDatabasePath("older_$name") }, ProviderInfo())
        }
        val exclusions = Uri.parse("content://com.samsung.android.app.valnetro.provider/exclusion_list")
        // cutRows on onoff_setting, before anything has been written, must not throw.
        older.call("cutRows", "onoff_setting", null)
        listOf("a", "b").forEach { older.insert(exclusions, ContentValues().apply { put("packages", it) }) }
        // With rows a and then b in the table, cutRows leaves only b.
        older.call("cutRows", "exclusion_list", null)
        older.query(exclusions, arrayOf("packages"), null, null, null).use { c ->
            assertEquals(listOf("b"), generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList())
        }
    }

    @Test
    fun aSwitchUpdateThroughTheProviderReachesTheMainScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val switchBar = controller.get().findViewById<SeslSwitchBar>(R.id.main_switch_bar)
        await(false) { switchBar.isChecked }
        // Exactly one row is updated, and the switch bar then turns checked from that update.
        assertEquals(1, setSwitch("MasterInfoService", "master_info_onoff", "on"))
        await(true) { switchBar.isChecked }
        controller.pause().stop().destroy()
    }

    @Test
    fun theScreenWakeupViewModelTakesTheWakeupSwitchFromTheProviderAndClosingClearsIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = ViewModelProvider(controller.get())[WakeupViewModel::class.java]
        setSwitch("FeatureWakeUp", "wakeup_ui_switch", "on")
        // onRefresh reads the wakeup switch that was just set through the provider.
        vm.onRefresh()
        assertTrue(vm.settingsRepository.wakeupUiSwitchStatus)
        controller.pause().stop().destroy()
        // Destroying the activity clears the view model's wakeup status.
        assertFalse(vm.settingsRepository.wakeupUiSwitchStatus)
    }
}
