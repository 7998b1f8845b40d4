/*
 * Listens for the moment DeepLinkActivity's context exists. On the first call it sets the
 * activity's injected flag and has the activity component inject the activity. The flag turns any
 * later callback into a no-op.
 */
package compat

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.samsung.android.app.goodcatch.search.activity.DeepLinkActivity
import com.samsung.android.app.goodcatch.search.activity.DeepLinkActivityInjector

/** The deep link screen's context-available callback: injects it once, as Hilt's generated activity bases do. */
class ActivityCallback(private val activity: DeepLinkActivity, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as DeepLinkActivityInjector).injectDeepLinkActivity(activity)
        }
    }
}
