/*
 * ResetAdapter carries the context, the master switch repository, one switch per history scenario
 * and a dispatcher as public fields; it can also be named GtsCellAdapter. update passes its tag
 * pairs on to updateRequestedState as an array.
 */
package gts.reset

import android.content.Context
import app.history.FeatureSwitch
import app.history2.HistoryScenario
import app.toast.saver.SwitchProviderModel
import kotlinx.coroutines.CoroutineDispatcher
import switches.SwitchRepository

/**
 * What the GTS cell's "items" and "reset" work on: the master switch, each feature's switch and
 * the dispatcher they run on.
 */
class ResetAdapter(
    @JvmField val context: Context,
    @JvmField val masterSwitch: SwitchRepository,
    @JvmField val featureSwitches: Map<HistoryScenario, FeatureSwitch>,
    @JvmField val dispatcher: CoroutineDispatcher,
)

typealias GtsCellAdapter = ResetAdapter

/** Sets value to enabled and backup to requested for each tag. */
suspend fun SwitchProviderModel.update(enabled: Boolean, requested: Boolean, vararg tags: Pair<String, String>) =
    updateRequestedState(enabled, requested, arrayOf(*tags))
