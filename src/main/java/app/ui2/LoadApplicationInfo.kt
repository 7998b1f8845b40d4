package app.ui2

/**
 * Runs inside lifecycleScope for each updated package name and forwards it to prefetch.
 */
suspend fun HistoryFragment.loadApplicationInfo(packageName: String) {
    applicationInfoModel.prefetch(packageName)
}
