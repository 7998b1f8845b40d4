/*
 * Because this is a Kotlin object with @JvmStatic, Java can call AnalyticsUtils.sendLog directly
 * without going through INSTANCE; it returns whatever logEvent returns.
 */
package app.util

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsLog

/** The screens' log helper: hands a log to the app's analytics tracker (AnalyticsLog.logEvent). */
object AnalyticsUtils {
    @JvmStatic
    fun sendLog(context: Context, type: String, bundle: Bundle) = AnalyticsLog.logEvent(context, type, bundle)
}
