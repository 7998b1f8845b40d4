/*
 * Implements one FeatureSwitch for three features whose on/off state lives in provider rows keyed
 * by tag pairs, branching on mode at every call. Modes 0 and 1 write the same SettingsProvider
 * row. Mode 1 learns that mode 0 is on from the int stored under accessibility_setting_changed, so
 * turning one feature off leaves the row on while the other still needs it. Mode 2 always writes
 * one value to both its AudioService row and the pair held in settings.
 */
package app.valnetro.settings

import app.util.ContextHolder
import app.detail.AccessibilityChangeObserver
import app.flows.FlowWrapper
import app.history.FeatureSwitch
import app.switches.SwitchState
import app.toast.saver.SwitchProviderModel as SwitchProvider
import kotlinx.coroutines.flow.Flow

/**
 * A feature switch whose onoff_setting row another feature shares: accessibility (mode 0) and
 * setting change (mode 1) both use SettingsProvider/setting_changed, and sound played (mode 2)
 * writes two rows. Modes 0 and 1 hold a ContextHolder in settings, and mode 2 holds the second tag pair
 * there.
 */
class SharedRowSwitch private constructor(
    private val mode: Int,
    private val provider: SwitchProvider,
    private val settings: Any?,
    private val enabled: Boolean
) : FeatureSwitch {

    /**
     * Mode 2 uses the AudioService tag. The other modes use the SettingsProvider tag.
     */
    private val tag: Pair<String, String> =
        if (mode == 2) Pair("AudioService", "playback") else Pair("SettingsProvider", "setting_changed")

    /**
     * Only mode 0 watches the int store, through FlowWrapper mode 0, which turns its value into a Boolean.
     */
    override val states: Flow<*> = if (mode == 0) {
        FlowWrapper(0, AccessibilityChangeObserver(settings as ContextHolder).accessibilityChangeFlow())
    } else {
        // Modes 1 and 2 observe their own tag row, so mode 1 also sees changes that mode 0 makes
        // to the shared row.
        SwitchState.observeState(provider, tag)
    }

    constructor(switchProvider: SwitchProvider, settings: ContextHolder, enabled: Boolean) : this(0, switchProvider, settings, enabled)

    // The trailing byte only selects this variant.
    constructor(switchProvider: SwitchProvider, settings: ContextHolder, enabled: Boolean, @Suppress("UNUSED_PARAMETER") external: Byte) : this(1, switchProvider, settings, enabled)

    /**
     * Selects mode 2 and stores the second tag pair in settings, which every mode 2 branch casts
     * back to Pair.
     */
    constructor(provider: SwitchProvider, enabled: Boolean) : this(2, provider, Pair("NotificationManagerService", "playback"), enabled)

    override fun isEnabled(): Boolean = enabled

    override suspend fun restore() {
        when (mode) {
            0 -> {
                // A row already on stays on; otherwise the stored int decides, so a false row with
                // an int of 1 gives updateState(true).
                val tagState = SwitchState.readState(provider, tag)
                // When the tag state is already true, the ContextHolder lookup is skipped.
                val state = tagState || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                provider.updateState(state, arrayOf(tag))
            }
            1 -> {
                val tagState = SwitchState.readState(provider, tag)
                // Same rule as mode 0, so mode 1's restore also turns the shared row on when mode
                // 0 has stored 1.
                val state = tagState || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                provider.updateState(state, arrayOf(tag))
            }
            else -> {
                val tagState = SwitchState.readState(provider, tag)
                // Mode 2 writes the same value under both its tag and the second pair.
                provider.updateState(tagState, arrayOf(tag, settings as Pair<String, String>))
            }
        }
    }

    override suspend fun turnOff() {
        // Resets to false under the same tags that restore writes.
        val tagList = if (mode == 2) arrayOf(tag, settings as Pair<String, String>) else arrayOf(tag)
        provider.updateState(false, tagList)
    }

    override suspend fun isOn(): Boolean {
        return when (mode) {
            // Mode 0 answers from its stored int alone, not from the shared row that mode 1 may
            // have turned on.
            0 -> (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
            // Modes 1 and 2 read only their tag's row; for mode 2 that is the AudioService row,
            // not the second pair.
            1 -> SwitchState.readState(provider, tag)
            else -> SwitchState.readState(provider, tag)
        }
    }

    override suspend fun request(requested: Boolean) {
        when (mode) {
            0 -> {
                (settings as ContextHolder).putInt("accessibility_setting_changed", if (requested) 1 else 0)
                // A true request wins without reading the tag state.
                val result = if (requested) true else SwitchState.readState(provider, tag)
                // With requested false, the row keeps its current state: if mode 1 turned it on,
                // updateState(true) runs and the row stays on.
                provider.updateState(result, arrayOf(tag))
            }
            1 -> {
                // Mode 1 sees mode 0's choice through the stored int: requested false with an int
                // of 1 gives updateRequestedState(true, false, ...).
                val state = requested || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                // The requested state keeps the raw request, while the applied state may still
                // be true from ContextHolder.
                provider.updateRequestedState(state, requested, arrayOf(tag))
            }
            else -> {
                // Mode 2 passes the request unchanged as both the applied and the requested state,
                // under both tags.
                provider.updateRequestedState(requested, requested, arrayOf(tag, settings as Pair<String, String>))
            }
        }
    }
}
