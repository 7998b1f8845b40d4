/*
 * Suspends until applicationInfoModel.openAppInfo finishes for the given package, on whatever
 * context the caller runs.
 */
package app.ui2

/**
 * Runs inside lifecycleScope for each updated package name and forwards it to openAppInfo.
 */
suspend fun HistoryFragment.openAppInfo(packageName: String) {
    applicationInfoModel.openAppInfo(packageName)
}
