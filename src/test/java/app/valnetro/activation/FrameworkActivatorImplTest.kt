/*
 * Checks that activating the framework broadcasts the provider's table Uris in one intent and
 * sends change notifications for the on/off table, counted on the shadowed content resolver. Each
 * test fills a fresh in-memory switch table before it builds the activator, so activate reads
 * exactly those rows.
 */
package app.valnetro.activation

import androidx.room.Room
import app.data.events.OnOffSettingItem
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FrameworkActivatorImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own in-memory database and
     * no rows carry over between tests.
     */
    private val dao = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build().onOffSettingDao()
    private val provider = "content://com.samsung.android.app.valnetro.provider/"

    /**
     * Counts only notifications for the onoff_setting Uri; notifications for other tables are not
     * counted.
     */
    private fun onOffNotifications() =
        shadowOf(app.contentResolver).notifiedUris.count { it.uri.toString() == provider + "onoff_setting" }

    @Test
    fun broadcastsTheProviderUrisOnceThenNotifiesOncePerSwitchThatIsOn() = runBlocking {
        // callmode and vibration are on in both state arguments, while ringermode has off in its
        // first, so two of the three rows count as on.
        dao.insert(OnOffSettingItem(null, "AudioService", "callmode", "on", "on"))
        dao.insert(OnOffSettingItem(null, "AudioService", "ringermode", "off", "on"))
        dao.insert(OnOffSettingItem(null, "VibratorService", "vibration", "on", "on"))
        val activator = FrameworkActivatorImpl(app, false, dao, Dispatchers.IO)
        activator.activate()
        // The second call must add no broadcast, because single() fails on two, and no
        // notifications, so the count stays at 2.
        activator.activate()

        val intent = shadowOf(app).broadcastIntents.single()
        assertEquals(listOf("onoff_setting", "event_list", "exclusion_list", "setting_list").map { provider + it },
            listOf("ONOFF_SETTING_URI", "EVENT_LIST_URI", "EXCLUSION_LIST_URI", "SETTING_LIST_URI").map { intent.getStringExtra(it) })
        assertEquals(2, onOffNotifications())
    }

    @Test
    fun enabledActivatorNotifiesOnce() = runBlocking {
        dao.insert(OnOffSettingItem(null, "AudioService", "callmode", "on", "on"))
        dao.insert(OnOffSettingItem(null, "VibratorService", "vibration", "on", "on"))
        // With true as the second argument, two rows that are on give one notification in all, not
        // one per row.
        FrameworkActivatorImpl(app, true, dao, Dispatchers.IO).activate()
        assertEquals(1, onOffNotifications())
    }
}
