package app.util

import android.content.Context
import android.os.Bundle
import q7.BindingAdapters

/** The screens' log helper: hands a log to the app's analytics tracker (q7.BindingAdapters.logEvent). */
object AnalyticsUtils {
    @JvmStatic
    fun sendLog(context: Context, type: String, bundle: Bundle) = BindingAdapters.logEvent(context, type, bundle)
}
