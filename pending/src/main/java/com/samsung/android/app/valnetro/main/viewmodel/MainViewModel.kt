/*
 * Mirrors the main switch and each feature switch into view-model state flows, exposes them as
 * LiveData, and saves every value they take through the log model. Construction builds the default
 * preference map, starts the events model, activates the framework model and subscribes to all
 * switch flows. Each enable call subscribes again. Writes go from the setters to the switch
 * objects, come back through the switch flows into mainSwitchFlow and featureFlows, and from there
 * to the saving collectors. Navigation goes to whichever navigators were last set, and does
 * nothing while none is set.
 */
package com.samsung.android.app.valnetro.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import framework.FrameworkActivatorModel
import events.EventsModel
import logging.LogModel
import features.GoodCatchFeature
import switches.FeatureInfo
import switches.FeatureSwitch
import switches.MainSwitchModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import java.util.EnumMap
import java.util.HashMap

class MainViewModel(
    savedStateHandle: SavedStateHandle?,
    private val eventsModel: EventsModel,
    private val logModel: LogModel,
    frameworkActivatorModel: FrameworkActivatorModel,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val mainSwitchModel: MainSwitchModel,
    private val fragmentMap: Map<GoodCatchFeature, @JvmSuppressWildcards Class<*>>,
    private val featureSwitchMap: Map<GoodCatchFeature, @JvmSuppressWildcards FeatureSwitch>,
    featureInfoSet: Set<FeatureInfo>,
) : ViewModel() {
    private val mainSwitchFlow = MutableStateFlow(false)
    private val searchQueryFlow = MutableStateFlow("")
    val searchQuery = searchQueryFlow.asLiveData(mainDispatcher)
    val mainSwitchLiveData = mainSwitchFlow.asLiveData(mainDispatcher)
    /**
     * Maps each feature's preference key to its default, and each category key to whether any
     * feature in that category is on by default.
     */
    val featureStates: Map<String, Boolean>
    /**
     * Holds one flow per key of featureSwitchMap, created in init and starting at false.
     * observeFeatureSwitches copies switch values into these flows.
     */
    private val featureFlows = EnumMap<GoodCatchFeature, MutableStateFlow<Boolean>>(
        GoodCatchFeature::class.java
    )

    /**
     * observeFeatureSwitches replaces this job. Cancelling it stops the main switch collector and
     * every feature switch collector together.
     */
    var mainSwitchJob: Job = SupervisorJob()
    var allSwitchesJob: Job = SupervisorJob()
    var featureSwitchJob: Job = SupervisorJob()

    companion object {
        private const val MAIN_PREFERENCE_NAME = "nice_catch_prefs"
        private const val MAIN_SWITCH_PREFERENCE_KEY = "nice_catch_main_switch_prefs"
    }

    class FeatureUnavailableException : Exception()

    init {
        val flatValueMap = HashMap<String, Boolean>()
        /**
         * withDefault makes getValue return false for a category not yet seen, instead of
         * throwing.
         */
        val prefCategoryMap = hashMapOf<String, Boolean>().withDefault { false }

        for (data in featureInfoSet) {
            flatValueMap[data.preferenceKey()] = data.isDefaultEnabled

            val categoryKey = data.preferenceCategoryKey
            val wasOn = prefCategoryMap.getValue(data.preferenceCategoryKey)
            // OR-ing keeps a category on once any member is on: defaults false then true give
            // true, and true then false stay true.
            prefCategoryMap[categoryKey] = wasOn || data.isDefaultEnabled
        }

        /**
         * Category entries are added after the loop, so a category key equal to a feature
         * preference key overwrites that feature's value.
         */
        prefCategoryMap.forEach { flatValueMap[it.key] = it.value }
        featureStates = flatValueMap

        featureSwitchMap.forEach {
            featureFlows[it.key] = MutableStateFlow(false)
        }

        eventsModel.start()
        frameworkActivatorModel.activate()
        observeFeatureSwitches()

        val job = SupervisorJob()
        /**
         * A StateFlow hands its current value to a new collector, so the initial false is saved
         * under the main key at once. The same happens for each feature flow below.
         */
        viewModelScope.launch(job + defaultDispatcher) {
            mainSwitchFlow.collect { newState ->
                savePreference(MAIN_SWITCH_PREFERENCE_KEY, newState)
            }
        }
        featureFlows.forEach { (feature, stateFlow) ->
            viewModelScope.launch(job + defaultDispatcher) {
                stateFlow.collect { newState ->
                    savePreference(feature.analyticsId, newState)
                }
            }
        }
    }

    interface BackNavigator {
        fun goBack()
    }

    interface FeatureNavigator {
        fun openFeature(
            featureFragment: Class<*>,
            analyticsId: String,
        )
    }

    private var backNavigator: BackNavigator? = null
    private var featureNavigator: FeatureNavigator? = null

    fun onStop() {
        eventsModel.stop()
    }

    @Throws(FeatureUnavailableException::class)
    fun observeFeature(feature: GoodCatchFeature): LiveData<Boolean> {
        // Both maps share the same keys, because featureFlows is filled from featureSwitchMap.
        val stateFlow = featureFlows[feature]
        val featureSwitch = featureSwitchMap[feature]

        // An unsupported switch is refused even though its flow exists.
        return if (stateFlow == null || featureSwitch == null || !featureSwitch.isSupported) {
            throw FeatureUnavailableException()
        } else {
            stateFlow.asLiveData(mainDispatcher)
        }
    }

    fun setSearchQuery(query: String?) {
        // A null query leaves the current query unchanged; clearSearchQuery resets it.
        query?.let {
            searchQueryFlow.value = it
        }
    }

    fun clearSearchQuery() {
        searchQueryFlow.value = ""
    }

    fun onBackPressed() {
        backNavigator?.goBack()
    }

    fun onFeaturePreferenceClicked(preferenceKey: String?) {
        val feature = GoodCatchFeature.getFeatureWithKey(preferenceKey)

        // Nothing opens if the feature maps to no fragment or no feature navigator is set.
        fragmentMap[feature]?.let { fragment ->
            featureNavigator?.openFeature(
                fragment,
                feature.analyticsId
            )
        }
    }

    private fun savePreference(key: String, isChecked: Boolean) {
        logModel.putBoolean(MAIN_PREFERENCE_NAME, key, isChecked)
    }

    fun setFeatureEnabled(feature: GoodCatchFeature, state: Boolean) {
        // Stopping the mirror first keeps the old subscription from copying values while the
        // switch changes. observeFeatureSwitches starts a fresh subscription after setEnabled and
        // setChecked return.
        mainSwitchJob.cancel()
        featureSwitchJob.cancel()

        // A new call cancels the previous pending one, so rapid toggles leave only the last
        // request running.
        featureSwitchJob = viewModelScope.launch(defaultDispatcher) {
            featureSwitchMap[feature]?.also { featureSwitch ->
                featureSwitch.setEnabled(state)
                featureSwitch.setChecked(state)
            }

            observeFeatureSwitches()
        }
    }

    fun setAllFeaturesEnabled(state: Boolean) {
        mainSwitchJob.cancel()
        allSwitchesJob.cancel()

        allSwitchesJob = viewModelScope.launch(defaultDispatcher) {
            mainSwitchModel.setChecked(state)
            // Turning all switches on restores each switch's defaultValue rather than forcing it
            // on. Turning them off disables every switch.
            featureSwitchMap.forEach { (_, value) ->
                if (state) {
                    // default value
                    value.setEnabled(value.defaultValue)
                } else {
                    value.setEnabled(false)
                }
            }

            observeFeatureSwitches()
        }
    }

    fun setBackNavigator(navigator: BackNavigator) {
        backNavigator = navigator
    }

    fun setFeatureNavigator(navigator: FeatureNavigator) {
        featureNavigator = navigator
    }

    private fun observeFeatureSwitches() {
        // Cancel all the previous subscribers and
        // then make new subscribers
        mainSwitchJob.cancel()

        val job = SupervisorJob()
        mainSwitchJob = job
        // buffer with DROP_OLDEST never suspends the source, so a slow collector sees only the
        // newest value.
        viewModelScope.launch(job + defaultDispatcher) {
            mainSwitchModel.flow()
                .buffer(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                .collect {
                    if (mainSwitchFlow.value != it) {
                        mainSwitchFlow.value = it
                    }
                }
        }

        // The feature collectors share this job, so one cancel of mainSwitchJob ends them all.
        featureSwitchMap.forEach { (key, value) ->
            viewModelScope.launch(job + defaultDispatcher) {
                value.flow()
                    .buffer(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                    .collect {
                        featureFlows[key]?.also { stateFlow ->
                            if (stateFlow.value != it) {
                                stateFlow.value = it
                            }
                        }
                    }
            }
        }
    }
}
