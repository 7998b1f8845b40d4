package app.event.sync

import switches.SwitchRepository as PrefsRepository

class ChannelStateJob(
    private val kind: Int,
    private val value: Any,
) : suspend () -> Any? {

    /**
     * value is cast by kind; any kind but 0 must be a PrefsRepository.
     */
    override suspend fun invoke(): Any? = when (kind) {
        // 0: value is a ValneTroViewModel; asks it to open the About screen
        0 -> (value as ValneTroViewModel).openAboutState.emit(Unit)
        // otherwise: value is a PrefsRepository; reports whether it is enabled
        else -> (value as PrefsRepository).isEnabled()
    }
}
