/*
 * Opens the system App info screen for a package, or shows a toast on the main dispatcher when the
 * package is not installed or the activity cannot start.
 */
package app.detail

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.withContext

class LaunchAppDetailsSettingsAction(
    private val packageName: String?,
    private val packageInfoProvider: PackageInfoProvider,
) {

    suspend fun launch() {
        val safePackageName = packageName.orEmpty()
        // getApplicationInfo throws for an unknown package; runCatching turns that into null,
        // which leads to the unavailable branch.
        val applicationInfo: ApplicationInfo? = runCatching {
            packageInfoProvider.packageManager.getApplicationInfo(safePackageName, 0)
        }.getOrNull()
        var launched = false
        if (applicationInfo != null) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:$safePackageName")
            // Needed when the context starting the activity is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // True only if startActivity returned without throwing.
            launched = runCatching {
                packageInfoProvider.context.startActivity(intent)
                true
            }.onSuccess {
                Log.i("ApplicationInfoRepository", "launchActivity:success")
            }.onFailure {
                Log.i("ApplicationInfoRepository", "launchActivity:failure", it)
            }.getOrDefault(false)
        } else {
            Log.i("ApplicationInfoRepository", "launchActivity:unavailable")
        }

        if (!launched) {
            // The toast is UI work, so it is switched onto the main dispatcher whatever thread
            // calls launch().
            withContext(packageInfoProvider.mainDispatcher) {
                UnavailablePackageToast(safePackageName, packageInfoProvider).showToast(Unit)
            }
        }
    }
}
