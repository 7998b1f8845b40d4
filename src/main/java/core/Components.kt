/*
 * Gives a receiver the app's component from any context, through ComponentLookup.fromContext.
 */
package core

import android.content.Context
import inject.ComponentLookup

/** The app's component for a receiver: the same lookup as inject.ComponentLookup. */
object Components {
    fun applicationComponent(context: Context): Any = ComponentLookup.fromContext(context)
}
