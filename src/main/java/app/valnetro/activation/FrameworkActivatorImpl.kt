/*
 * Announces four content-provider URIs to another component by broadcast, then signals changes on
 * the on/off setting URI, at most once per instance. activate() holds a Mutex for the whole
 * sequence, so concurrent callers wait and later callers see the activated flag and return. The
 * order is fixed: broadcast, a fixed 1500 ms pause, then the change notifications. How many
 * notifications are sent comes from the enabled flag or from the DAO's stored settings.
 */
package app.valnetro.activation

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.data.events.OnOffSettingDao
import app.data.events.OnOffSettingItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FrameworkActivatorImpl(
    private val context: Context,
    private val enabled: Boolean,
    private val onOffSettingDao: OnOffSettingDao,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Only read or written inside the mutex. It is set only after every step has finished.
     */
    private var activated = false

    private val settingUri =
        Uri.parse("content://com.samsung.android.app.valnetro.provider/onoff_setting")

    private val mutex = Mutex()

    private val contentResolver: ContentResolver = context.contentResolver

    /**
     * Loads every row on ioDispatcher and counts those whose value equals "on" exactly. For
     * example, rows on, off, on give 2.
     */
    private suspend fun countOnSettings(): Int {
        val onOffItems = withContext(ioDispatcher) {
            onOffSettingDao.getAll() as List<OnOffSettingItem>
        }

        return onOffItems.count { it.value == "on" }
    }

    suspend fun activate() {
        mutex.withLock {
            Log.d(TAG,"activate")
            if (activated) {
                // This leaves only the lock block, which releases the mutex. No second broadcast
                // is sent.
                return@withLock
            }

            Log.d(TAG,"sendIntent")
            val intent = Intent("com.samsung.android.app.goodcatch.GOOD_CATCH_URI")
            intent.putExtra(
                "ONOFF_SETTING_URI",
                "content://com.samsung.android.app.valnetro.provider/onoff_setting"
            )
            intent.putExtra(
                "EVENT_LIST_URI",
                "content://com.samsung.android.app.valnetro.provider/event_list"
            )
            intent.putExtra(
                "EXCLUSION_LIST_URI",
                "content://com.samsung.android.app.valnetro.provider/exclusion_list"
            )
            intent.putExtra(
                "SETTING_LIST_URI",
                "content://com.samsung.android.app.valnetro.provider/setting_list"
            )

            context.sendBroadcast(intent)
            // Give the framework time to pick up the provider URIs
            delay(1500L)

            Log.d(TAG,"notifyChange")
            // One change notification per setting that is switched on
            val count = if (enabled) 1 else countOnSettings()
            for (i in 0 until count) {
                contentResolver.notifyChange(settingUri, null)
            }

            // This flag is assigned last. If the broadcast, the delay or the DAO read throws or is
            // cancelled, it stays false and a later call repeats the whole sequence.
            activated = true
        }
    }

    companion object {
        private const val TAG="FrameworkActivatorImpl"
    }
}
