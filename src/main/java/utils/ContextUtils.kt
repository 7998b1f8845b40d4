/*
 * Looks up a content provider's Hilt entry point through di.getEntryPoint only after the provider
 * has a context; until then the caller gets null and no lookup is attempted.
 */
package utils

import android.content.ContentProvider
import di.getEntryPoint

object ContextUtils {
    /** The provider's Hilt entry point, or null before the provider has a context. */
    @JvmStatic
    fun <T : Any> entryPoint(provider: ContentProvider, entryPoint: Class<T>): T? =
        provider.context?.let { getEntryPoint(provider, entryPoint) }
}
