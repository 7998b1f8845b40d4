/*
 * Runs the main screen end to end. It starts MainActivity from the launch intent, clicks the
 * master switch bar, the feature row switches and the all-clear menu, and checks the on/off and
 * event tables in the database file. start must run first in every test, because it sets db, which
 * close needs. Switch rows are compared as value/backup strings, so the whole table can be
 * snapshotted and compared again after a round trip. State checks go through await rather than a
 * direct assert.
 */
package com.samsung.android.app.goodcatch.main

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SeslSwitchBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.SeslSwitchPreferenceScreen
import androidx.room.Room
import app.data.events.EventListItem
import app.data.events.OnOffSettingItem
import app.event.sync.ValneTroViewModel
import app.history2.HistoryScenario
import app.ui2.MainSwitchFragment
import com.samsung.android.app.goodcatch.R
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import com.samsung.android.app.goodcatch.main.activity.MainActivity
import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.await

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The launch intent is the one the package manager returns for this app's package.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
    private lateinit var db: MainDatabase

    /**
     * These are getters, so every read sees the current activity, switch bar and fragment.
     */
    private val activity get() = controller.get()
    private val switchBar get() = activity.findViewById<SeslSwitchBar>(R.id.main_switch_bar)!!
    /**
     * The feature list is a child fragment of the MainSwitchFragment that is hosted in
     * R.id.fragment.
     */
    private val list get() = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as MainSwitchFragment)
        .childFragmentManager.findFragmentById(R.id.feature_list) as MainPreferenceFragment

    /** Starts the app's main screen, then opens the app's database file (read on this thread). */
    private fun start() {
        controller.setup()
        // A second Room instance opens good_catch.db with main-thread queries allowed, so the
        // helpers below can read the file directly on the test thread.
        db = Room.databaseBuilder(app, MainDatabase::class.java, "good_catch.db").allowMainThreadQueries().build()
        // When the master row reads off/off, the screen's initial state has been written.
        await("off/off") { row("master_info_onoff") }
    }

    /**
     * Returns value/backup for the one row with this function, or null when there is no such row
     * or more than one.
     */
    private fun row(function: String) = (db.onOffSettingDao().getAll() as List<OnOffSettingItem>).singleOrNull { it.function == function }?.let { "${it.value}/${it.backup}" }

    /**
     * Lists all rows sorted by function, for example callmode:on/on, so a snapshot does not depend
     * on the table's row order.
     */
    private fun rows() = (db.onOffSettingDao().getAll() as List<OnOffSettingItem>).sortedBy { it.function }.joinToString { "${it.function}:${it.value}/${it.backup}" }

    private fun eventCount() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM event_list").use { it.moveToFirst(); it.getInt(0) }

    /** Turns the master switch bar, then waits until the screen has the state back from the database. */
    private fun clickSwitchBar(on: Boolean) {
        switchBar.performClick()
        await(if (on) "on/on" else "off/off") { row("master_info_onoff") }
        // Also waits for the view model's master state, so the next step sees the screen updated
        // and not only the table.
        await(on) { ViewModelProvider(activity)[ValneTroViewModel::class.java].masterStateLiveData.value }
    }

    private fun clickRowSwitch(feature: HistoryScenario) {
        // Finds the row by its preference key and clicks its switch widget.
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and the !!
        // then throws.
        val position = (list.listView.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(feature.prefKey)
        list.listView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(androidx.preference.R.id.switchWidget).performClick()
    }

    @After
    fun close() {
        // The activity is torn down before the database is closed.
        controller.pause().stop().destroy()
        db.close()
    }

    @Test
    fun startShowsTheMasterSwitchBarAndASwitchRowPerFeature() {
        start()
        assertTrue(switchBar.isShown)
        val screen = list.preferenceScreen
        val rows = (0 until screen.preferenceCount).map { screen.getPreference(it) }.filter { it.isVisible }
        // The sample feature is off on every platform level.
        assertEquals(HistoryScenario.entries.map { it.prefKey } - "pref_key_sample", rows.map { it.key })
        assertTrue(rows.all { it is SeslSwitchPreferenceScreen })
        // Every visible row is an adapter item, so no hidden row takes a place in the list.
        assertEquals(rows.size, list.listView.adapter!!.itemCount)
        assertTrue(list.listView.getChildAt(0).findViewById<View>(androidx.preference.R.id.switchWidget).isShown)
    }

    @Test
    fun switchBarOffTurnsEveryFeatureOffAndOnRestoresThem() {
        start()
        // Written straight to the table so that callmode starts on in both fields before the bar
        // is used.
        db.openHelper.writableDatabase.execSQL("UPDATE onoff_setting SET value = ?, backup = ? WHERE function = ?", arrayOf("on", "on", "callmode"))
        clickSwitchBar(true)
        // Takes a snapshot of every row while the master switch is on.
        val on = rows()
        clickSwitchBar(false)
        // Each feature's value goes off; its backup keeps the state asked for.
        await(on.replace("master_info_onoff:on/on", "master_info_onoff:off/off").replace("callmode:on/on", "callmode:off/on")) { rows() }
        clickSwitchBar(true)
        // Turning the bar back on restores the snapshot exactly, with callmode back to on/on from
        // its backup.
        await(on) { rows() }
    }

    @Test
    fun aFeatureRowSwitchTurnedOnIsSavedForItsModuleAndFunctionOnly() {
        start()
        clickSwitchBar(true)
        val before = rows()
        clickRowSwitch(HistoryScenario.RINGER_MODE_HISTORY)
        // Only ringermode changes, from off/off to on/on.
        await(before.replace("ringermode:off/off", "ringermode:on/on")) { rows() }
        // Looking up by module and function returns that one AudioService row with value on.
        assertEquals(listOf(Pair("AudioService", "on")), (db.onOffSettingDao().findByModuleAndFunction("AudioService", "ringermode") as List<OnOffSettingItem>).map { Pair(it.module, it.value) })
    }

    @Test
    fun allClearConfirmedEmptiesEventListAndNoLeavesIt() {
        start()
        val now = System.currentTimeMillis()
        for (function in listOf("ringermode", "callmode")) {
            // Two events are inserted, so the count tells cancel (2 left) apart from confirm (0
            // left).
            db.eventDao().insertEvent(EventListItem(null, "AudioService", function, "a.b", now.toString(), "v", "m", "x", "on"))
        }
        fun allClear(button: Int) {
            // Opens the confirmation from the menu and then clicks the given button on the latest
            // dialog.
            shadowOf(activity).clickMenuItem(R.id.action_all_clear)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        allClear(DialogInterface.BUTTON_NEGATIVE)
        await(2) { eventCount() }
        allClear(DialogInterface.BUTTON_POSITIVE)
        await(0) { eventCount() }
    }

    @Test
    fun anIntentsActionNameReachesTheViewModel() {
        start()
        val vm = ViewModelProvider(activity)[ValneTroViewModel::class.java]
        // Starting UNDISPATCHED begins collecting before async returns, so the collector is
        // already waiting when the new intent arrives.
        val received = vm.viewModelScope.async(start = CoroutineStart.UNDISPATCHED) { vm.openByTitleFlow.first() }
        // newIntent delivers the intent to the running activity, with the action name in
        // EXTRA_NAME_ACTION.
        controller.newIntent(Intent(Intent.ACTION_MAIN).putExtra("EXTRA_NAME_ACTION", "pref_key_vib"))
        await(true) { received.isCompleted }
        assertEquals("pref_key_vib", received.getCompleted())
    }
}
