/*
 * Checks the cell content provider: items returns the titles of the features that are switched on,
 * and reset turns every switch off. Each call goes through the content resolver and carries a
 * RemoteCallback for the answer. Before the calls, the switches are turned on through the reset
 * adapter taken from the app's Hilt component.
 */
package com.samsung.android.app.goodcatch.gts

import android.net.Uri
import android.os.Bundle
import app.data.events.OnOffSettingItem
import app.di.AppComponent
import app.history2.HistoryScenario
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import com.samsung.android.gtscell.RemoteCallback
import dagger.hilt.internal.GeneratedComponentManagerHolder
import gts.reset.ResetAdapter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GtsCellProviderTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Calls the registered cell provider as the host does; the answer comes back through the RemoteCallback. */
    private fun call(method: String): Any? = runBlocking {
        val answer = CompletableDeferred<Bundle>()
        // The provider answers through this callback, which completes the deferred with the result
        // bundle.
        val extras = Bundle().apply { putParcelable("gts_cell_callback", RemoteCallback({ answer.complete(it) })) }
        app.contentResolver.call(Uri.parse("content://com.samsung.android.app.goodcatch.gts"), method, null, extras)
        // Waits up to 10 seconds for the answer and then takes its gts_cell_result value; if no
        // answer arrives, the call fails with a timeout.
        withTimeout(10_000) { answer.await() }.get("gts_cell_result")
    }

    @Test
    fun itemsAreTheTitlesOfTheFeaturesOnAndResetTurnsEverySwitchOff() = runBlocking {
        // The switches the cell works on, turned on as the master switch and the feature rows turn them.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        val adapter = component.resetAdapter.get() as ResetAdapter
        // The master switch goes on first, then the call mode and ringer mode features.
        adapter.masterSwitch.store.updateRequestedState(true, true, arrayOf(Pair("MasterInfoService", "master_info_onoff")))
        val on = listOf(HistoryScenario.CALL_MODE_HISTORY, HistoryScenario.RINGER_MODE_HISTORY)
        on.forEach { adapter.featureSwitches[it]!!.request(true) }

        // Both lists are sorted before comparing, so the order in which items lists the titles is
        // not checked.
        assertEquals(on.map { app.getString(it.titleRes) }.sorted(), (call("items") as List<*>).map { it.toString() }.sorted())
        // reset answers 0.
        assertEquals(0, call("reset"))
        // Every switch's value is off; a feature's backup keeps the state asked for, as when the master switch goes off.
        val rows = withContext(Dispatchers.IO) { (component.mainDatabase.get() as MainDatabase).onOffSettingDao().getAll() as List<OnOffSettingItem> }
        assertEquals(setOf("off"), rows.map { it.value }.toSet())
        // After reset, exactly these two rows keep on as their backup.
        assertEquals(listOf("callmode", "ringermode"), rows.filter { it.backup == "on" }.map { it.function }.sorted())
        // With every switch off, items comes back empty.
        assertEquals(emptyList<Any>(), call("items"))
    }
}
