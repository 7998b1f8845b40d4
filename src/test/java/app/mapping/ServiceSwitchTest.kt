/*
 * Drives one ServiceSwitch over an in-memory Room database with two rows, and checks after each
 * call that only its own row changed. A collector on the IO dispatcher copies each emitted state
 * into an unlimited channel, and awaitState reads from it until the wanted state shows up.
 */
package app.mapping

import androidx.room.Room
import app.data.events.OnOffSettingItem
import app.toast.saver.SwitchProviderModel
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceSwitchTest {
    @Test
    fun featureSwitchWritesValueAndBackupOfItsRowAndItsFlowFollows() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.onOffSettingDao()
        dao.insert(OnOffSettingItem(null, "AudioService", "callmode", "off", "off"))
        dao.insert(OnOffSettingItem(null, "AudioService", "ringermode", "off", "off"))
        val switch = ServiceSwitch(SwitchProviderModel(app, dao, Dispatchers.IO, Dispatchers.Default), "AudioService", "callmode", true)
        fun rows() = (dao.getAll() as List<OnOffSettingItem>).joinToString { "${it.function}:${it.value}/${it.backup}" }
        // Unlimited capacity means send never suspends, so the collector never falls behind the
        // switch.
        val seen = Channel<Boolean>(Channel.UNLIMITED)
        val collecting = launch(Dispatchers.IO) { switch.states.collect { seen.send(it) } }
        // Earlier states are skipped; if the wanted one never arrives within five seconds,
        // withTimeout fails the test.
        suspend fun awaitState(state: Boolean) = withTimeout(5_000) { while (seen.receive() != state) Unit }

        awaitState(false)
        switch.request(true)
        // The request has written both value and backup by the time it returns, so the rows are
        // read without waiting.
        assertEquals("callmode:on/on, ringermode:off/off", rows())
        awaitState(true)
        // The master switch going off clears the value and keeps the asked-for state; going on restores it.
        switch.turnOff()
        assertEquals("callmode:off/on, ringermode:off/off", rows())
        // isOn follows the requested state, which turnOff keeps as the backup, not the cleared
        // value.
        assertEquals(true, switch.isOn())
        switch.restore()
        assertEquals("callmode:on/on, ringermode:off/off", rows())
        switch.request(false)
        // Turning off on request clears the backup as well, so a later restore would leave the row
        // off.
        assertEquals("callmode:off/off, ringermode:off/off", rows())
        awaitState(false)
        assertEquals(false, switch.isOn())
        // The collector is cancelled before the database closes, so it stops reading the DAO
        // before that.
        collecting.cancelAndJoin()
        db.close()
    }
}
