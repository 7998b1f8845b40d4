/*
 * Turns the master switch and each feature switch into eagerly started state flows, and builds a
 * map from feature keys and group names to their enabled state. It exposes three shared flows for
 * navigation events. The constructor also launches DeleteOldDataJob and RefreshSourceJob and
 * attaches a logger to every switch flow. UI actions go through dispatchAction, which launches the
 * given job in the view model scope on defaultDispatcher.
 */
package app.event.sync;

import android.os.Bundle;

import app.util.ContextHolder;
import app.valnetro.settings.HistoryFeature;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.history.FeatureSwitch;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.valnetro.activation.FrameworkActivatorImpl;

import app.analytics.AnalyticsLog;

import kotlinx.coroutines.channels.BufferOverflow;

import app.detail.EventsModel;

import kotlin.collections.MapsKt;

import switches.SwitchRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import app.history2.HistoryScenario;

public final class ValneTroViewModel extends ViewModel {
    public final EventsModel eventsModel;
    public final ContextHolder logContextHolder;
    public final CoroutineDispatcher defaultDispatcher;
    public final SwitchRepository masterSwitch;
    public final Map<HistoryScenario, Class<?>> fragmentMap;
    public final Map<HistoryScenario, FeatureSwitch> featureSwitchMap;

    /**
     * Maps feature keys and group names to their enabled state.
     */
    public final HashMap<String, Boolean> featureStates;
    /**
     * Holds one state flow per featureSwitchMap entry, in that map's iteration order.
     */
    public final LinkedHashMap<HistoryScenario, StateFlow<Boolean>> featureSwitches;

    public final StateFlow<Boolean> masterStateFlow;
    public final MutableSharedFlow<Unit> openAboutState;
    public final MutableSharedFlow<String> openByTitleState;
    public final MutableSharedFlow<Pair<Class<?>, String>> openFeatureState;
    public final SharedFlow<String> openByTitleFlow;
    public final SharedFlow<Pair<Class<?>, String>> openFeatureFlow;
    public final SharedFlow<Unit> openAboutFlow;
    public final LiveData<Boolean> masterStateLiveData;

    public ValneTroViewModel(EventsModel eventsModel, ContextHolder logContextHolder, FrameworkActivatorImpl frameworkActivator, CoroutineDispatcher defaultDispatcher, SwitchRepository masterSwitch,  Map fragmentMap, Map featureSwitchMap, Set featureInfoSet) {
        Intrinsics.checkNotNullParameter(frameworkActivator, "frameworkActivator");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(fragmentMap, "fragmentMap");
        Intrinsics.checkNotNullParameter(featureSwitchMap, "featureSwitchMap");
        Intrinsics.checkNotNullParameter(featureInfoSet, "featureInfoSet");
        this.eventsModel = eventsModel;
        this.logContextHolder = logContextHolder;
        this.defaultDispatcher = defaultDispatcher;
        this.masterSwitch = masterSwitch;
        this.fragmentMap = fragmentMap;
        this.featureSwitchMap = featureSwitchMap;

        // masterStateLiveData wraps this flow, so it must be assigned first.
        this.masterStateFlow = FlowKt.stateIn(this.masterSwitch.getSource(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE);
        // These flows have no replay and no buffer. An emit suspends until every collector has
        // taken it, and a value emitted while no one is collecting is dropped.
        this.openAboutState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.openByTitleState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.openFeatureState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Read-only views of the three mutable flows, handed to collectors.
        this.openByTitleFlow = FlowKt.asSharedFlow(this.openByTitleState);
        this.openFeatureFlow = FlowKt.asSharedFlow(this.openFeatureState);
        this.openAboutFlow = FlowKt.asSharedFlow(this.openAboutState);
        this.masterStateLiveData = FlowLiveDataConversions.asLiveData(this.masterStateFlow);
        HashMap states = new HashMap();
        HashMap enabledByGroup = new HashMap();
        // Example: features a (enabled) and b (disabled) in group g give a=true, b=false and
        // g=true, because getOrDefault starts each group at false and ORs in every member.
        for (HistoryFeature info : (Set<HistoryFeature>) featureInfoSet) {
            String key = info.key;
            states.put(key, info.isEnabled());
            String group = info.getGroup();
            Object current = enabledByGroup.getOrDefault(info.getGroup(), Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(current, "getOrDefault(...)");
            enabledByGroup.put(group, (((Boolean) current).booleanValue() || info.isEnabled()));
        }
        // Groups are written after features, so a group name that equals a feature key overrides
        // that feature's entry.
        for (Map.Entry entry : (Iterable<Map.Entry>) enabledByGroup.entrySet()) {
            states.put(entry.getKey(), entry.getValue());
        }
        this.featureStates = states;
        // mapCapacity sizes the map for featureSwitchMap's entry count, so it does not need to
        // grow while it is filled.
        LinkedHashMap flows = new LinkedHashMap(MapsKt.mapCapacity(this.featureSwitchMap.size()));
        for (Object switchEntry : this.featureSwitchMap.entrySet()) {
            // Each switch value must be a FeatureSwitch, otherwise the cast throws.
            flows.put(((Map.Entry) switchEntry).getKey(), FlowKt.stateIn(((FeatureSwitch) ((Map.Entry) switchEntry).getValue()).getStates(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Boolean.FALSE));
        }
        this.featureSwitches = flows;

        // Both jobs are launched only after every field is set, and they run in the view model
        // scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.defaultDispatcher, CoroutineStart.DEFAULT, new DeleteOldDataJob(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.defaultDispatcher, CoroutineStart.DEFAULT, new RefreshSourceJob(frameworkActivator));
        LogMainSwitchJob collector = new LogMainSwitchJob(this);
        // The logger runs for every value the master flow delivers, starting with its current
        // value when collection begins.
        FlowKt.launchIn(FlowKt.onEach(this.masterStateFlow, collector), ViewModelKt.getViewModelScope(this));
        for (Object switchEntry : this.featureSwitches.entrySet()) {
            HistoryScenario key = (HistoryScenario) ((Map.Entry) switchEntry).getKey();
            StateFlow value = (StateFlow) ((Map.Entry) switchEntry).getValue();
            LogFeatureSwitchJob valueCollector = new LogFeatureSwitchJob(this, key);
            // Each feature's logger gets its own HistoryScenario key, so the logs can tell the
            // switches apart.
            FlowKt.launchIn(FlowKt.onEach(value, valueCollector), ViewModelKt.getViewModelScope(this));
        }
    }

    /**
     * Builds a bundle with the setting name and boolean value and logs it with the holder's
     * context.
     */
    public static final void logSettingPref(ValneTroViewModel viewModel, String settingName, boolean flag) {
        ContextHolder logContextHolder = viewModel.logContextHolder;
        // Throws NullPointerException if the holder is null.
        logContextHolder.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("SettingID", "nice_catch_prefs");
        bundle.putString("SettingName", settingName);
        bundle.putBoolean("SettingValueBoolean", flag);
        AnalyticsLog.logEvent(logContextHolder.context, "SA.SettingPrefBuilder", bundle);
    }

    public final SharedFlow<String> getOpenByTitleFlow() { return openByTitleFlow; }
    public final SharedFlow<Pair<Class<?>, String>> getOpenFeatureFlow() { return openFeatureFlow; }

    /**
     * Returns at once; the action runs later on defaultDispatcher. The action is a suspend job
     * with no argument (typed Function so that Kotlin callers can pass one).
     */
    public final void dispatchAction(Function action) {
        // The action is cast to Function1 and wrapped in DelegatingJob. Any other Function type
        // throws ClassCastException here, before anything is launched.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), defaultDispatcher, CoroutineStart.DEFAULT, new DelegatingJob((Function1) action));
    }

    public final void openFeatureByTitle(String title) {
        // The title is emitted asynchronously through dispatchAction; MainActivity opens the
        // feature's history screen.
        dispatchAction(new ChannelKeyLookupJob(0, this, title));
    }

    /** The master switch changed: it and every feature's switch follow (MasterToggleJob). */
    public final void setAllFeaturesEnabled(boolean state) {
        dispatchAction(new MasterToggleJob(this, state));
    }

    /** One feature's switch changed: it is saved (ChannelToggleJob). */
    public final void setFeatureEnabled(HistoryScenario feature, boolean state) {
        dispatchAction(new ChannelToggleJob(this, feature, state));
    }
}
