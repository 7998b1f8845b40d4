/*
 * Feeds accessibility events to a ValneTroService whose toast saver writes to an in-memory event
 * table. It checks the saved rows and the content URI the saver notifies. The saver runs on
 * Dispatchers.Unconfined, so each save is done before onAccessibilityEvent returns.
 */
package app.toast.saver

import androidx.room.Room
import com.samsung.android.app.goodcatch.activities.ValneTroService
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.accessibilityEvent

@RunWith(RobolectricTestRunner::class)
class ToastSaverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, MainDatabase::class.java).allowMainThreadQueries().build()

    private fun service(isNotNeeded: Boolean = false) = ValneTroService().apply {
        // Every call builds a new service, but all of them share one database, so the rows add up
        // within a test.
        toastSaverModel = ToastSaver(app, db.eventDao(), Dispatchers.Unconfined, isNotNeeded)
    }

    private fun toast(text: String?, className: String = "android.widget.Toast") = accessibilityEvent(className, text)

    /**
     * Each row is joined as module|function|package|message|badge, and generateSequence stops at
     * the last cursor row.
     */
    private fun rows(): List<String> = db.openHelper.writableDatabase
        .query("SELECT module, function, package, message, badge FROM event_list").use { c ->
            generateSequence { if (c.moveToNext()) (0..4).joinToString("|") { c.getString(it) } else null }.toList()
        }

    @Test
    fun toastIsSavedAsAnEventRowAndObserversAreTold() {
        service().onAccessibilityEvent(toast("Saved"))
        assertEquals(listOf("AccessibilityManagerService|toast|a.b|Saved|on"), rows())
        // The event_list URI is notified exactly once, for the one saved toast.
        assertEquals(listOf("content://com.samsung.android.app.valnetro.provider/event_list"),
            shadowOf(app.contentResolver).notifiedUris.map { it.uri.toString() })
    }

    @Test
    fun emptyMessageOtherEventsAndAnUnneededSaverSaveNothing() {
        service().onAccessibilityEvent(toast(null))
        service().onAccessibilityEvent(toast(""))
        service().onAccessibilityEvent(toast("Not a toast", className = "android.app.Notification"))
        // A message that is null or empty, an event from another class, and a saver made with
        // isNotNeeded each add no row.
        service(isNotNeeded = true).onAccessibilityEvent(toast("Unneeded"))
        assertEquals(emptyList<String>(), rows())
    }
}
