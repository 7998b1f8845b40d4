package search

import android.content.Context

/** Holds the context the package-replaced receiver asks the host app's search provider through. */
class SearchRequester(@JvmField val context: Context)
