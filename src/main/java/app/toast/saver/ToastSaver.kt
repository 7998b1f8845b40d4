/*
 * Gathers what saving a toast needs (the event dao, a content resolver, a fixed content URI and a
 * coroutine scope on the given dispatcher) and hands the whole saver to ToastSaveCoroutine for
 * each toast. insertToastEntry writes an entry through that same dao.
 */
package app.toast.saver

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.data.events.EventDao
import app.data.events.EventListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Saves the toasts the accessibility service sees as event_list rows and tells the provider's
 * event_list observers. isNotNeeded turns the service's recording off.
 */
class ToastSaver(
    context: Context,
    val eventDao: EventDao,
    val dispatcher: CoroutineDispatcher,
    val isNotNeeded: Boolean,
) {
    val contentResolver: ContentResolver = context.contentResolver
    val uri: Uri = Uri.parse("content://com.samsung.android.app.valnetro.provider/event_list")
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /** A toast already saved for the same package at the same millisecond is ignored. */
    suspend fun addAndCheckSpam(packageName: String, message: String) =
        ToastSaveCoroutine(packageName, message, this)()
}

/**
 * Calls insertEvent on the calling thread and returns its result unchanged; it switches to no
 * dispatcher of its own.
 */
fun insertToastEntry(saver: ToastSaver, entry: EventListItem): Long = saver.eventDao.insertEvent(entry)
