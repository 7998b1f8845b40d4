/*
 * Reads the master switch row through one provider, either as a Flow for observers or as a single
 * suspending read. Both reads use the same tag pair, and store and saver are that same provider
 * object.
 */
package switches

import app.switches.SwitchState
import app.toast.saver.SwitchProviderModel
import kotlinx.coroutines.flow.Flow

/**
 * The master switch: the onoff_setting row (MasterInfoService, master_info_onoff). store and saver
 * write it (updateRequestedState).
 */
class SwitchRepository(private val provider: SwitchProviderModel) {
    private val tag = Pair("MasterInfoService", "master_info_onoff")

    val store = provider
    val saver = provider

    val source: Flow<Boolean> = SwitchState.observeState(provider, tag)

    suspend fun isEnabled(): Boolean = SwitchState.readState(provider, tag)
}
