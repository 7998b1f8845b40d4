/*
 * Serves feature search results through a read-only content provider. onCreate pulls a
 * SearchResultProvider from the application entry point. query builds a MatrixCursor with one row
 * per enabled feature, but only when the first path segment is "goodlock_search"; any other URI
 * yields null. getType, insert, update and delete do nothing and return null or 0.
 */
package com.samsung.android.app.goodcatch.search.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import app.di.AppComponent
import search.SearchResultColumns
import search.SearchResultProvider
import utils.ContextUtils

class ValneTroSearchContentProvider : ContentProvider() {

    /**
     * Empty marker type, passed only as the key for the ContextUtils.entryPoint lookup.
     */
    interface SearchEntryPoint

    lateinit var searchResultProvider: SearchResultProvider

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        (ContextUtils.entryPoint(this, SearchEntryPoint::class.java)
            ?: throw UninitializedPropertyAccessException("lateinit property entryPoint has not been initialized")).let {
            // Throws ClassCastException if the entry point is not an AppComponent.
            searchResultProvider = (it as AppComponent).searchResultProvider.get() as SearchResultProvider
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        Log.i("ValneTroSearchContentProvider", "Query received.")
        return searchResultProvider.let { provider ->
            when {
                uri.pathSegments.isNotEmpty() && uri.pathSegments[0] == "goodlock_search" -> MatrixCursor(SearchResultColumns.columns).apply {
                    // Disabled features are skipped, and no enabled features gives an empty cursor
                    // with the columns set.
                    provider.features.filter { it.enabled }.forEach { info ->
                        addRow(
                            arrayOf<Comparable<*>?>(
                                provider.stringSource.context.getString(
                                    info.titleRes, *arrayOf<Any>()
                                ),
                                provider.stringSource.context.getString(
                                    info.category, *arrayOf<Any>()
                                ),
                                null,
                                info.settingKeywords,
                                info.keywords,
                                info.deepLink
                            )
                        )
                    }
                    // count is the number of rows just added to this cursor.
                    Log.i(SearchResultProvider::class.java.simpleName, "$count rows returned for search result.")
                }
                else -> null
            }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
