package app.mapping

import app.history.HistoryRepository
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
) : HistoryRepository {
    private val tag = Pair(module, function)

    override val scheduler: Flow<Boolean> = SwitchState.observeState(provider, tag)

    override fun isEnabled(): Boolean = supported

    override suspend fun query(enabled: Boolean) = provider.updateRequestedState(enabled, enabled, arrayOf(tag))

    override suspend fun load() = provider.updateState(SwitchState.readState(provider, tag), arrayOf(tag))

    override suspend fun insert() = provider.updateState(false, arrayOf(tag))

    override suspend fun remove(): Boolean = SwitchState.readState(provider, tag)
}
