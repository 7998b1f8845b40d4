package app.event.sync

import app.history.FeatureSwitch
import switches.SwitchRepository as PrefsRepository

class ChannelKeyLookupJob(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
) : suspend () -> Any? {

    /**
     * Argument types depend on kind; a wrong pairing throws ClassCastException at the cast.
     */
    override suspend fun invoke(): Any? = when (kind) {
        // 0: emits the feature title, if there is one
        0 -> {
            // A null title skips the emit; the result is Unit either way.
            val title = second as String?
            if (title != null) {
                (first as ValneTroViewModel).openByTitleState.emit(title)
            }
            Unit
        }
        // 1: emits the class together with its simple name
        1 -> {
            val featureClass = second as Class<*>
            (first as ValneTroViewModel).openFeatureState.emit(
                Pair(featureClass, featureClass.simpleName),
            )
        }
        // otherwise: true only if the prefs are enabled and the entry's feature reports true
        else -> if ((second as PrefsRepository).isEnabled()) {
            ((first as Map.Entry<*, *>).value as FeatureSwitch).isOn()
        } else false
    }
}
