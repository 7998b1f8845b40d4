package gtscell

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.samsung.android.gtscell.RemoteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Stand-in for the GTS cell library's base provider (the library is not served). The host calls
 * "items" or "reset" with a RemoteCallback in the extras under KEY_CALLBACK; the answer goes back
 * through it under KEY_RESULT: the titles of the items a reset would turn off, or the reset's code
 * (0 done, negative failed). No table is served.
 */
abstract class BaseGtsCellProvider : ContentProvider() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    open suspend fun items(): Any = emptyList<String>()

    open suspend fun reset(): Int = -2

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != METHOD_ITEMS && method != METHOD_RESET) return null
        val callback = extras?.getParcelable<RemoteCallback>(KEY_CALLBACK) ?: return null
        scope.launch {
            val result = Bundle()
            if (method == METHOD_ITEMS) {
                result.putStringArrayList(KEY_RESULT, ArrayList((items() as List<*>).map { it.toString() }))
            } else {
                result.putInt(KEY_RESULT, reset())
            }
            callback.sendResult(result)
        }
        return Bundle()
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val METHOD_ITEMS = "items"
        const val METHOD_RESET = "reset"
        const val KEY_CALLBACK = "gts_cell_callback"
        const val KEY_RESULT = "gts_cell_result"
    }
}
