/*
 * Drives MainActivity through the app's own database and waits for each result with await. start
 * turns the master switch on, and openRow taps a feature's preference row and waits until that
 * feature's fragment fills the R.id.fragment slot. The list's rows are read as the shown texts of
 * each child view, with " | " between them. Events go in off the main thread, and the activity is
 * torn down after each test.
 */
package app.ui2

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SeslSwitchBar
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.events.EventListItem
import app.event.sync.ValneTroViewModel
import app.history2.HistoryScenario
import com.samsung.android.app.goodcatch.R
import com.samsung.android.app.goodcatch.main.activity.MainActivity
import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testutil.appMainDatabase
import testutil.await
import testutil.insertEvent
import testutil.offMain

/** A feature's history screen, opened from the main screen over the app's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    /**
     * Built lazily, so a test can add extras to the intent before the first use of controller.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java, intent) }
    /**
     * A getter, so every use calls appMainDatabase again instead of keeping one instance.
     */
    private val db get() = appMainDatabase()

    private val activity get() = controller.get()
    private val screen get() = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
    /**
     * Null until the current screen has a view, and rows treats that as no rows.
     */
    private val list get() = screen.view?.findViewById<RecyclerView>(R.id.history_fragment_recycler_view)

    /** Starts the main screen with the master switch on, the feature rows then open their screens. */
    private fun start(masterOn: Boolean = true) {
        controller.setup()
        if (masterOn) {
            // The click goes to the switch bar, then the wait lasts until the activity's
            // ValneTroViewModel reports the master state as true.
            activity.findViewById<SeslSwitchBar>(R.id.main_switch_bar)!!.performClick()
            await(true) { ViewModelProvider(activity)[ValneTroViewModel::class.java].masterStateLiveData.value }
        }
    }

    /** An event as the system service reports it, secondsAgo seconds ago. */
    private fun event(function: String, pkg: String, secondsAgo: Long) = offMain {
        // The time is stored as epoch milliseconds in a string, secondsAgo before now.
        db.eventDao().insertEvent(EventListItem(null, "AudioService", function, pkg, (System.currentTimeMillis() - secondsAgo * 1000).toString(), "1", "", "", "on"))
    }

    private fun count(function: String) = offMain {
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM event_list WHERE function = ?", arrayOf(function)).use { it.moveToFirst(); it.getInt(0) }
    }

    /**
     * Collects the non-empty texts of shown TextViews, depth first; any other kind of leaf view
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** The texts of the list's rows, one string per row. */
    private fun rows() = list?.takeIf { it.isShown }?.let { l -> (0 until l.childCount).map { texts(l.getChildAt(it)).joinToString(" | ") } } ?: listOf()

    /** The rows without their times (the texts with a colon). */
    private fun rowsWithoutTimes() = rows().map { row -> row.split(" | ").filter { ':' !in it }.joinToString(" | ") }

    /**
     * Finds the first laid-out row whose texts include "(pkg)", and throws if none does.
     */
    private fun row(pkg: String) = list!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.first { "($pkg)" in texts(it).joinToString() }

    /** Taps the feature's row on the main screen and waits for its history screen. */
    private fun openRow(feature: HistoryScenario, screenName: String) {
        val main = (screen as MainSwitchFragment).childFragmentManager.findFragmentById(R.id.feature_list) as MainPreferenceFragment
        // The feature's preference key gives its adapter position.
        val position = (main.listView.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(feature.prefKey)
        // The view holder is null when that row is not laid out, and then !! throws.
        main.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        await(screenName) { screen.javaClass.simpleName }
    }

    @After
    fun close() {
        // The activity goes through pause, stop and destroy in that order.
        controller.pause().stop().destroy()
    }

    @Test
    fun aFeatureRowOpensItsLastSevenDaysNewestFirstWithTheirLabels() {
        start()
        event("callmode", "b.app", 60)
        event("callmode", "a.app", 30)
        // Eight days old, so it falls outside the seven days shown.
        event("callmode", "old.app", 8 * 86_400)
        event("ringermode", "r.app", 10)
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        // The header is followed by the callmode rows, newest first: a.app from 30 seconds ago,
        // then b.app from 60. The ringermode and eight-day-old events are absent.
        await(listOf("Today", "N | Unknown app (a.app) | Ringing", "N | Unknown app (b.app) | Ringing")) { rowsWithoutTimes() }
    }

    @Test
    fun sortByPackageFromTheMenuGroupsTheRowsByPackage() {
        start()
        event("callmode", "a.app", 30)
        event("callmode", "b.app", 60)
        event("callmode", "a.app", 90)
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        // Four rows: one day header and three events.
        await(4) { rows().size }
        shadowOf(activity).clickMenuItem(R.id.package_list)
        // The two a.app events collapse into one row that starts with 2, and b.app's row starts
        // with 1.
        await(listOf("2 | 2 | Unknown app (a.app)", "1 | 1 | Unknown app (b.app)")) { rows() }
    }

    @Test
    fun aLongPressHidesAPackageAndShowHiddenAppsBringsItBack() {
        start()
        event("callmode", "a.app", 30)
        event("callmode", "b.app", 60)
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        // The header and the rows for a.app and b.app.
        await(3) { rows().size }
        // Long-pressing a row hides its package, so b.app's row leaves the list.
        row("b.app").performLongClick()
        await(listOf("Today", "N | Unknown app (a.app) | Ringing")) { rowsWithoutTimes() }
        shadowOf(activity).clickMenuItem(R.id.show_hidden_apps)
        await(listOf("Today", "N | Unknown app (a.app) | Ringing", "N | Unknown app (b.app) | Ringing")) { rowsWithoutTimes() }
    }

    @Test
    fun clearConfirmedEmptiesThisFeatureOnly() {
        start()
        event("callmode", "a.app", 30)
        event("ringermode", "r.app", 30)
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        // The header and the single callmode row.
        await(2) { rows().size }
        shadowOf(activity).clickMenuItem(R.id.action_clear)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Clearing is confirmed through the dialog's positive button, and only the callmode events
        // are deleted.
        await(0) { count("callmode") }
        await(listOf()) { rows() }
        assertEquals(1, count("ringermode"))
    }

    @Test
    fun backReturnsToTheMainScreen() {
        start()
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        activity.onBackPressedDispatcher.onBackPressed()
        await("MainSwitchFragment") { screen.javaClass.simpleName }
    }

    @Test
    fun aStartIntentNamingAFeatureOpensItsHistoryScreen() {
        // The extra carries the feature's title string; this works because controller has not been
        // built yet.
        intent.putExtra("EXTRA_NAME_ACTION", app.getString(HistoryScenario.RINGER_MODE_HISTORY.titleRes))
        // The master switch stays off, so the deep link alone opens the screen.
        start(masterOn = false)
        await("RingerModeHistoryFragment") { screen.javaClass.simpleName }
    }

    @Test
    fun theSettingChangeScreensHelpOpensTheTrackedSettingsList() {
        start()
        openRow(HistoryScenario.SETTING_CHANGE_HISTORY, "SettingChangeHistoryFragment")
        shadowOf(activity).clickMenuItem(R.id.action_help)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("HelpSettingInfoFragment") { screen.javaClass.simpleName }
        val settings = screen.requireView().findViewById<RecyclerView>(R.id.setting_item_list_recyclerview)
        // The first text of the settings list is read, which is the ringer mode setting's name.
        await(app.getString(R.string.setting_name_mode_ringer)) { texts(settings).firstOrNull() }
    }

    @Test
    fun theSettingChangeScreenNamesEachSettingWithItsValue() {
        start()
        for ((key, value, secondsAgo) in listOf(Triple("screen_off_timeout", "1", 60), Triple("font_size", "0", 30))) {
            // The key goes into the extra field, the time is set secondsAgo back, and the value is
            // stored with the event.
            insertEvent("SettingsProvider", "setting_changed", key, (System.currentTimeMillis() - secondsAgo * 1000).toString(), value)
        }
        openRow(HistoryScenario.SETTING_CHANGE_HISTORY, "SettingChangeHistoryFragment")
        // Newest first: the font size change from 30 seconds ago comes before the timeout change
        // from 60.
        await(listOf("Today", "N | Unknown app (a.b) | Font size | 0", "N | Unknown app (a.b) | Screen timeout | 1")) { rowsWithoutTimes() }
    }

    @Test
    fun aTapOnAPackageThatIsNotInstalledShowsTheToast() {
        start()
        event("callmode", "gone.app", 30)
        openRow(HistoryScenario.CALL_MODE_HISTORY, "CallModeHistoryFragment")
        shadowOf(activity).clickMenuItem(R.id.package_list)
        // Sorting by package shows the package row that the tap needs.
        await(listOf("1 | 1 | Unknown app (gone.app)")) { rows() }
        row("gone.app").performClick()
        // The toast text is the unavailable-package string with the package name filled in.
        await(app.getString(R.string.detail_unavailable_package, "gone.app")) { ShadowToast.getTextOfLatestToast() }
    }
}
