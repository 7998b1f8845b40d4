package app.valnetro.settings

import app.util.ContextHolder
import app.detail.AccessibilityChangeObserver
import app.flows.FlowWrapper
import app.history.HistoryRepository
import app.switches.FontResultCallback
import app.toast.saver.SwitchProviderModel as SwitchProvider
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The mode selects the variant. Modes 0 and 1 hold an ContextHolder in settings, and mode 2 holds a second
 * tag pair there.
 */
class VolumeSettingSync private constructor(
    private val mode: Int,
    private val provider: SwitchProvider,
    private val settings: Any?,
    private val enabled: Boolean
) : HistoryRepository {

    /**
     * Mode 2 uses the AudioService tag. The other modes use the SettingsProvider tag.
     */
    private val tag: Pair<String, String> =
        if (mode == 2) Pair("AudioService", "playback") else Pair("SettingsProvider", "setting_changed")

    /**
     * Only mode 0 watches the int store, through FlowWrapper mode 0, which turns its value into a Boolean.
     */
    override val scheduler: Flow<*> = if (mode == 0) {
        FlowWrapper(0, AccessibilityChangeObserver(settings as ContextHolder).accessibilityChangeFlow())
    } else {
        FontResultCallback.observeState(provider, tag)
    }

    constructor(switchProvider: SwitchProvider, settings: ContextHolder, enabled: Boolean) : this(0, switchProvider, settings, enabled)

    // The trailing byte only selects this variant.
    constructor(switchProvider: SwitchProvider, settings: ContextHolder, enabled: Boolean, @Suppress("UNUSED_PARAMETER") external: Byte) : this(1, switchProvider, settings, enabled)

    constructor(provider: SwitchProvider, enabled: Boolean) : this(2, provider, Pair("NotificationManagerService", "playback"), enabled)

    override fun isEnabled(): Boolean = enabled

    override suspend fun load() {
        when (mode) {
            0 -> {
                val b1 = FontResultCallback.readState(provider, tag) as Boolean
                // When the tag state is already true, the ContextHolder lookup is skipped.
                val b2 = b1 || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                provider.updateState(b2, arrayOf(tag))
            }
            1 -> {
                val b1 = FontResultCallback.readState(provider, tag) as Boolean
                val b2 = b1 || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                provider.updateState(b2, arrayOf(tag))
            }
            else -> {
                val b1 = FontResultCallback.readState(provider, tag) as Boolean
                // Mode 2 writes the same value under both its tag and the second pair.
                provider.updateState(b1, arrayOf(tag, settings as Pair<String, String>))
            }
        }
    }

    override suspend fun insert() {
        // Resets to false under the same tags that load writes.
        val tagList = if (mode == 2) arrayOf(tag, settings as Pair<String, String>) else arrayOf(tag)
        provider.updateState(false, tagList)
    }

    override suspend fun remove(): Boolean {
        return when (mode) {
            0 -> (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
            1 -> FontResultCallback.readState(provider, tag)
            else -> FontResultCallback.readState(provider, tag)
        }
    }

    override suspend fun query(cachedValue: Boolean) {
        val c = cachedValue
        when (mode) {
            0 -> {
                (settings as ContextHolder).putInt("accessibility_setting_changed", if (c) 1 else 0)
                // A true cachedValue wins without reading the tag state.
                val result = if (c) true else FontResultCallback.readState(provider, tag) as Boolean
                provider.updateState(result, arrayOf(tag))
            }
            1 -> {
                val b2 = c || (settings as ContextHolder).getInt("accessibility_setting_changed") != 0
                // The requested state keeps the raw cachedValue, while the applied state may still
                // be true from ContextHolder.
                provider.updateRequestedState(b2, c, arrayOf(tag))
            }
            else -> {
                provider.updateRequestedState(c, c, arrayOf(tag, settings as Pair<String, String>))
            }
        }
    }
}
