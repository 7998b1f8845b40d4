/*
 * Collects status values from the analytics logger, packs them into one delimited status record,
 * sends it through the tracker session and stores the attempt time in preferences. Each status
 * pair supplies a resource id for its key and a suspending action for its value. All values are
 * gathered first, then converted to strings in a SettingLogBuilder. The builder's map is then
 * replaced by the delimited string plus timestamp and type fields. A failing pair is logged and
 * skipped, and any other failure is logged without stopping the final preference write.
 */
package app.analytics2

import android.text.TextUtils
import android.util.Log
import logbuilders.SettingLogBuilder
import logutils.DelimiterUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class StatusLogSender(private val logger: AnalyticsLogger) : suspend (CoroutineScope) -> Unit {

    // The block that launchWithTimeout runs.
    override suspend fun invoke(scope: CoroutineScope) = sendStatusLogs()

    suspend fun sendStatusLogs() {
        try {
            val builder = SettingLogBuilder()
            val pairs: ArrayList<Pair<String, Any?>> = ArrayList()
            for (pair in logger.statusPairs) {
                try {
                    val key = logger.resources.getString(pair.resourceId)
                    // The raw continuation goes to the action. The action either returns its value
                    // directly or returns COROUTINE_SUSPENDED and resumes this call later.
                    val value = suspendCoroutineUninterceptedOrReturn<Any?> { pair.action.invoke(it) }
                    pairs.add(Pair(key, value))
                } catch (e: Throwable) {
                    Log.w("SAInstanceHolder", "mapping failed", e)
                }
            }
            for (entry in pairs) {
                val key = entry.first
                val value = entry.second
                try {
                    when (value) {
                        is Boolean -> builder.set(key, value.toString())
                        is Float -> builder.set(key, value.toString())
                        is Int -> builder.set(key, value.toString())
                        is String -> builder.set(key, value)
                        is Set<*> -> {
                            val elements = value.map { it.toString() }.toSet()
                            var joined = ""
                            for (element in elements) {
                                if (!TextUtils.isEmpty(joined)) {
                                    joined += "\u0006"
                                }
                                joined += element
                            }
                            builder.set(key, joined)
                        }
                        else -> builder.set(key, value!!.toString())
                    }
                } catch (e: Throwable) {
                    Log.w("SAInstanceHolder", "set failed: $key", e)
                }
            }
            val generatedMap = builder.logMap
            // When at least one key was set, the per-key entries collapse into a single sti entry
            // plus ts and t. An empty map is still passed to send unchanged.
            if (generatedMap.isNotEmpty()) {
                val statusInfo = DelimiterUtils.makeDelimiterString(generatedMap, 2)
                generatedMap.clear()
                generatedMap["sti"] = statusInfo
                generatedMap["ts"] = System.currentTimeMillis().toString()
                generatedMap["t"] = "st"
            }
            try {
                logger.tracker.session.send(generatedMap)
            } catch (e: NullPointerException) {
                // a NullPointerException while sending is ignored
            }
            Log.d("SAInstanceHolder", "sendStatusLog Success: $generatedMap")
        } catch (e: Throwable) {
            Log.w("SAInstanceHolder", "sendStatusLog Failure", e)
        }
        // This runs after both success and failure, because the outer catch swallows every
        // Throwable. So lastLoggedTime marks the attempt, not a confirmed send.
        logger.preferenceStore.prefs.edit().putLong("lastLoggedTime", System.currentTimeMillis()).apply()
        Log.i("SAInstanceHolder", "completeLaunchStatusLogging: ${logger.statusPairs.size}")
    }
}
