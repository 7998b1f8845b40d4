package core

import android.content.Context
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/** The app's component for a receiver, as Hilt's receiver bases look it up. */
object Components {
    fun applicationComponent(context: Context): Any = BroadcastReceiverComponentManager.generatedComponent(context)
}
