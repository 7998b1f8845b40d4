/*
 * Implements FeatureSwitch on one onoff_setting row: writes go through SwitchProviderModel and
 * reads through SwitchState, all keyed by the one (module, function) pair made at construction.
 */
package app.mapping

import app.history.FeatureSwitch
import app.switches.SwitchState
import app.toast.saver.SwitchProviderModel
import kotlinx.coroutines.flow.Flow

/**
 * The switch of a feature that one system service reports: one onoff_setting row (module, function).
 * supported tells whether the device has the feature.
 */
class ServiceSwitch(
    private val provider: SwitchProviderModel,
    module: String,
    function: String,
    private val supported: Boolean,
) : FeatureSwitch {
    private val tag = Pair(module, function)

    override val states: Flow<Boolean> = SwitchState.observeState(provider, tag)

    override fun isEnabled(): Boolean = supported

    /**
     * enabled is passed twice, as the state and as the requested state; for example, request(true)
     * asks for both to be on.
     */
    override suspend fun request(enabled: Boolean) = provider.updateRequestedState(enabled, enabled, arrayOf(tag))

    /**
     * Writes back what readState returns, through updateState.
     */
    override suspend fun restore() = provider.updateState(SwitchState.readState(provider, tag), arrayOf(tag))

    override suspend fun turnOff() = provider.updateState(false, arrayOf(tag))

    override suspend fun isOn(): Boolean = SwitchState.readState(provider, tag)
}
