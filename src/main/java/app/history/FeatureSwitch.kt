/*
 * Gives screens one type for any feature's switch; ServiceSwitch implements it on one
 * onoff_setting row, where isEnabled reports device support rather than the state.
 */
package app.history;

import kotlinx.coroutines.flow.Flow

/**
 * One feature's switch. request sets it as asked, restore restores it and turnOff clears it when
 * the master switch turns on or off, isOn tells whether it is on; states follows its state.
 */
public interface FeatureSwitch {
    suspend fun request(enabled: Boolean)

    fun isEnabled(): Boolean

    suspend fun restore()

    suspend fun turnOff()

    suspend fun isOn(): Boolean

    val states: Flow<*>
}
