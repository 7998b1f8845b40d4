/*
 * Runs ValneTroViewModel over an in-memory Room database. Each feature switch writes its on/off
 * row as "value/backup", and the master switch reads and writes those same rows. The model is
 * built through a ViewModelProvider factory so that clearing the store in close reaches it. Switch
 * and DAO work runs on real dispatchers, so the tests poll with await instead of reading values at
 * once.
 */
package app.event.sync

import app.util.ContextHolder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.data.events.EventListItem
import app.data.events.OnOffSettingItem
import app.detail.EventsModel
import app.history2.HistoryScenario
import app.mapping.ServiceSwitch
import app.toast.saver.SwitchProviderModel
import app.valnetro.activation.FrameworkActivatorImpl
import app.valnetro.settings.HistoryFeature
import app.valnetro.settings.SharedRowSwitch
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import switches.SwitchRepository
import testutil.await

@RunWith(RobolectricTestRunner::class)
class ValneTroViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.onOffSettingDao()
    private val store = ViewModelStore()
    /**
     * Shared between the accessibility switch and the tests, so putInt here sets the state that
     * switch reads.
     */
    private val a11yStore = ContextHolder(app, 8)

    private fun viewModel(): ValneTroViewModel {
        val provider = SwitchProviderModel(app, dao, Dispatchers.IO, Dispatchers.Default)
        val switches = mapOf(
            HistoryScenario.CALL_MODE_HISTORY to ServiceSwitch(provider, "AudioService", "callmode", true),
            HistoryScenario.RINGER_MODE_HISTORY to ServiceSwitch(provider, "AudioService", "ringermode", true),
            HistoryScenario.ACCESSIBILITY_HISTORY to SharedRowSwitch(provider, a11yStore, true))
        // Call mode (1) and ringer mode (6) share their group; only ringer mode is supported.
        val features = setOf(HistoryFeature(ContextHolder(app, 0), false, 1), HistoryFeature(ContextHolder(app, 0), 6))
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = ValneTroViewModel(EventsModel(db.eventDao(), Dispatchers.IO), ContextHolder(app, 0),
                FrameworkActivatorImpl(app, true, dao, Dispatchers.IO), Dispatchers.Default, SwitchRepository(provider),
                emptyMap<HistoryScenario, Class<*>>(), switches, features) as T
        }
        // Asking the provider for the class returns the instance held in the store, and creates it
        // through the factory only the first time.
        return ViewModelProvider(store, factory)[ValneTroViewModel::class.java]
    }

    /**
     * single throws unless exactly one row has the function, so a duplicated or missing row fails
     * the test.
     */
    private fun row(function: String) = (dao.getAll() as List<OnOffSettingItem>).single { it.function == function }.let { "${it.value}/${it.backup}" }

    @After
    fun close() {
        store.clear()
        db.close()
    }

    @Test
    fun masterStateFollowsOnOffSettingAndAMasterChangeTurnsEveryFeature() {
        dao.insert(OnOffSettingItem(null, "MasterInfoService", "master_info_onoff", "off", "off"))
        dao.insert(OnOffSettingItem(null, "AudioService", "callmode", "on", "on"))
        dao.insert(OnOffSettingItem(null, "AudioService", "ringermode", "off", "off"))
        dao.insert(OnOffSettingItem(null, "SettingsProvider", "setting_changed", "off", "off"))
        a11yStore.putInt("accessibility_setting_changed", 1)
        val vm = viewModel()
        vm.masterStateLiveData.observeForever { }
        // These are the states read at creation: callmode is false even though its row is on, and
        // ringermode is true though its row is off.
        assertEquals(mapOf("pref_key_callmode" to false, "pref_key_ringermode" to true, "AudioService" to true), vm.featureStates)
        // The accessibility switch follows its int store as a Boolean, like every feature switch.
        await(true) { vm.featureSwitches[HistoryScenario.ACCESSIBILITY_HISTORY]!!.value }

        // A second repository over the same DAO sets the master row, so the view model must follow
        // the database and not only its own requests.
        runBlocking { SwitchRepository(SwitchProviderModel(app, dao, Dispatchers.IO, Dispatchers.IO)).store.updateRequestedState(true, true, arrayOf(Pair("MasterInfoService", "master_info_onoff"))) }
        await(true) { vm.masterStateLiveData.value }

        vm.setAllFeaturesEnabled(false)
        // Turning every feature off writes off/off to the master row before the model's flow
        // reports false.
        await("off/off") { row("master_info_onoff") }
        await(false) { vm.masterStateFlow.value }
        // Call mode keeps "on" as its backup while its value is cleared. Rows that were already
        // off stay off/off.
        await("off/on, off/off, off/off") { "${row("callmode")}, ${row("ringermode")}, ${row("setting_changed")}" }

        vm.setAllFeaturesEnabled(true)
        // Turning on again restores callmode from its backup to on/on. Ringermode, whose backup
        // was off, stays off/off, while setting_changed ends as on/off.
        await("on/on, on/on, off/off, on/off") { "${row("master_info_onoff")}, ${row("callmode")}, ${row("ringermode")}, ${row("setting_changed")}" }
    }

    @Test
    fun featureSwitchChangeIsSaved() {
        dao.insert(OnOffSettingItem(null, "AudioService", "ringermode", "off", "off"))
        val vm = viewModel()
        vm.setFeatureEnabled(HistoryScenario.RINGER_MODE_HISTORY, true)
        // One call both saves the row and, later, updates the switch's state flow.
        await("on/on") { row("ringermode") }
        await(true) { vm.featureSwitches[HistoryScenario.RINGER_MODE_HISTORY]!!.value }
    }

    @Test
    fun startPurgesWeekOldEventsAndAllClearEmptiesEventList() {
        val events = db.eventDao()
        val now = System.currentTimeMillis()
        // One event 8 days old and two from the last second, so a purge of week-old events leaves
        // exactly two.
        for (time in listOf(now - 8 * 86_400_000L, now - 1000, now)) {
            events.insertEvent(EventListItem(null, "AudioService", "ringermode", "a.b", time.toString(), "v", "m", "x", "on"))
        }
        fun count() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM event_list").use { it.moveToFirst(); it.getInt(0) }
        val vm = viewModel()
        // Creating the view model starts the purge in the background, so the count is polled.
        await(2) { count() }
        // As the clear-all dialog starts it.
        runBlocking { vm.viewModelScope.launch(vm.defaultDispatcher, block = DeleteAllJob(vm)).join() }
        assertEquals(0, count())
    }
}
