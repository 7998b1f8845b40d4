package di

import android.content.ContentProvider
import dagger.hilt.android.EntryPointAccessors

/** A content provider's Hilt entry point: the application's component seen as entryPoint. */
fun <T : Any> getEntryPoint(provider: ContentProvider, entryPoint: Class<T>): T =
    EntryPointAccessors.fromApplication(provider.context!!, entryPoint)
