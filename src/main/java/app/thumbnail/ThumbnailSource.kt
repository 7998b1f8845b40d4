/*
 * Every lookup takes a nullable package name; only openAppInfo suspends, so the others must answer
 * synchronously.
 */
package app.thumbnail

import android.graphics.drawable.Drawable

/**
 * Looks up the label and icon of a package, and opens its App info screen.
 */
interface ThumbnailSource {
    fun isInstalled(packageName: String?): Boolean

    fun getPackageInfo(packageName: String?): ThumbnailInfo

    fun getIcon(packageName: String?): Drawable

    suspend fun openAppInfo(packageName: String?)
}
