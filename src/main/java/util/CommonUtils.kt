/*
 * Exposes two statics to Java callers: an entry point lookup passed straight to di.getEntryPoint,
 * and error logging under the tag CommonUtils.
 */
package util

import android.content.ContentProvider
import android.util.Log

object CommonUtils {
    @JvmStatic
    fun <T : Any> getEntryPoint(provider: ContentProvider, entryPoint: Class<T>): T = di.getEntryPoint(provider, entryPoint)

    @JvmStatic
    fun logError(message: String) {
        Log.e("CommonUtils", message)
    }
}
