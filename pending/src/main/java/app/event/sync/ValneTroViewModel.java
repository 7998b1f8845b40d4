package app.event.sync;

import android.os.Bundle;

import app.valnetro.settings.FeatureInfo;

import ab.DerivedStateFlow;
import ab.Flow;
import ab.MutableEventFlow;
import ab.ReadOnlyEventFlow;
import ab.StateFlow;
import ab.StateFlows;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x0_2;

import app.history.HistoryRepository;

import h8.Function1;

import i8.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.valnetro.activation.FrameworkActivatorImpl;

import q7.BindingAdapters;

import t6.CollectingFlow;

import app.detail.Navigator;

import v7.MapsKt;

import w2.FeatureConfig;

import xa.CoroutineBuilders;
import xa.CoroutineDispatcher;

import app.history2.HistoryScenario;

/**
 * Builds on/off state per feature and per group from the feature info set, then starts collectors
 * for the combined flow and for every feature switch.
 */
public final class ValneTroViewModel extends ViewModel {
    public final Navigator eventsModel;
    public final androidx.emoji2.text.m_2 simpleIntegerStoreModel;
    public final CoroutineDispatcher defaultDispatcher;
    public final FeatureConfig featureConfig;
    public final Map fragmentMap;
    public final Map featureSwitchMap;

    public final HashMap featureStates;
    public final LinkedHashMap featureSwitches;

    public final StateFlow combinedFlow;
    public final MutableEventFlow tertiaryState;
    public final MutableEventFlow primaryState;
    public final MutableEventFlow secondaryState;
    public final ReadOnlyEventFlow primaryFlow;
    public final ReadOnlyEventFlow secondaryFlow;
    public final ReadOnlyEventFlow tertiaryFlow;
    public final androidx.lifecycle.k_2 combinedLiveData;

    public ValneTroViewModel(Navigator eventsModel, androidx.emoji2.text.m_2 simpleIntegerStoreModel, FrameworkActivatorImpl frameworkActivator, CoroutineDispatcher defaultDispatcher, FeatureConfig featureConfig,  Map fragmentMap, Map featureSwitchMap, Set featureInfoSet) {
        Intrinsics.checkNotNullParameter(frameworkActivator, "frameworkActivator");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        Intrinsics.checkNotNullParameter(fragmentMap, "fragmentMap");
        Intrinsics.checkNotNullParameter(featureSwitchMap, "featureSwitchMap");
        Intrinsics.checkNotNullParameter(featureInfoSet, "featureInfoSet");
        this.eventsModel = eventsModel;
        this.simpleIntegerStoreModel = simpleIntegerStoreModel;
        this.defaultDispatcher = defaultDispatcher;
        this.featureConfig = featureConfig;
        this.fragmentMap = fragmentMap;
        this.featureSwitchMap = featureSwitchMap;

        // combinedLiveData wraps this flow, so it must be assigned first.
        this.combinedFlow = StateFlows.stateIn((Flow) this.featureConfig.source, x0_2.h(this));
        this.tertiaryState = StateFlows.create();
        this.primaryState = StateFlows.create();
        this.secondaryState = StateFlows.create();
        this.primaryFlow = new ReadOnlyEventFlow(this.primaryState);
        this.secondaryFlow = new ReadOnlyEventFlow(this.secondaryState);
        this.tertiaryFlow = new ReadOnlyEventFlow(this.tertiaryState);
        this.combinedLiveData = x0_2.a(this.combinedFlow, null, 3);
        HashMap states = new HashMap();
        HashMap enabledByGroup = new HashMap();
        for (FeatureInfo info : (Set<FeatureInfo>) featureInfoSet) {
            // Every kind, known or not, yields info.key.
            String key = switch (info.kind) {
                case 0 -> info.key;
                case 1 -> info.key;
                case 2 -> info.key;
                case 3 -> info.key;
                case 4 -> info.key;
                case 5 -> info.key;
                case 6 -> info.key;
                case 7 -> info.key;
                case 8 -> info.key;
                case 9 -> info.key;
                case 10 -> info.key;
                case 11 -> info.key;
                default -> info.key;
            };
            // A duplicate key keeps the value of the last info seen.
            states.put(key, info.isEnabled());
            String group = info.getGroup();
            // A group is enabled if any member is; members false, true, false give true.
            Object current = enabledByGroup.getOrDefault(info.getGroup(), Boolean.FALSE);
            Intrinsics.checkNotNullExpressionValue(current, "getOrDefault(...)");
            enabledByGroup.put(group, (((Boolean) current).booleanValue() || info.isEnabled()));
        }
        // Groups are written after features, so a group name equal to a feature key overrides that
        // key's value.
        for (Map.Entry entry : (Iterable<Map.Entry>) enabledByGroup.entrySet()) {
            states.put(entry.getKey(), entry.getValue());
        }
        this.featureStates = states;
        Map switches = this.featureSwitchMap;
        LinkedHashMap flows = new LinkedHashMap(MapsKt.mapCapacity(switches.size()));
        for (Object switchCollector : switches.entrySet()) {
            // Each switch value must be a HistoryRepository, otherwise the cast throws.
            flows.put(((Map.Entry) switchCollector).getKey(), StateFlows.stateIn(((HistoryRepository) ((Map.Entry) switchCollector).getValue()).getScheduler(), x0_2.h(this)));
        }
        this.featureSwitches = flows;

        // Neither launch waits for the other or for the collectors started below.
        CoroutineBuilders.launch(x0_2.h(this), this.defaultDispatcher, 0, new InitialStateLoader(this, null), 2);
        CoroutineBuilders.launch(x0_2.h(this), this.defaultDispatcher, 0, new FrameworkActivationJob(frameworkActivator, null), 2);
        PrimaryFlowCollector collector = new PrimaryFlowCollector(this, null);
        StateFlows.launchIn(new CollectingFlow(this.combinedFlow, collector), x0_2.h(this));
        // Each switch key must be a HistoryScenario; it is handed to that switch's collector.
        for (Object switchEntry : this.featureSwitches.entrySet()) {
            HistoryScenario key = (HistoryScenario) ((Map.Entry) switchEntry).getKey();
            DerivedStateFlow value = (DerivedStateFlow) ((Map.Entry) switchEntry).getValue();
            SwitchStateCollector valueCollector = new SwitchStateCollector(this, key, null);
            StateFlows.launchIn(new CollectingFlow(value, valueCollector), x0_2.h(this));
        }
    }

    public static final void saveSettingPref(ValneTroViewModel viewModel, String settingName, boolean flag) {
        androidx.emoji2.text.m_2 sharedPreferences = viewModel.simpleIntegerStoreModel;
        // Throws NullPointerException if the store model is null.
        sharedPreferences.getClass();
        Bundle bundle = new Bundle();
        // The setting ID is fixed; only the name and the boolean vary.
        bundle.putString("SettingID", "nice_catch_prefs");
        bundle.putString("SettingName", settingName);
        bundle.putBoolean("SettingValueBoolean", flag);
        BindingAdapters.logEvent(sharedPreferences.e, "SA.SettingPrefBuilder", bundle);
    }

    public final ReadOnlyEventFlow getPrimaryFlow() { return primaryFlow; }
    public final ReadOnlyEventFlow getSecondaryFlow() { return secondaryFlow; }

    /**
     * Returns at once; the action runs later on defaultDispatcher.
     */
    public final void dispatchAction(Function1 action) {
        CoroutineBuilders.launch(x0_2.h(this), defaultDispatcher, 0, new DispatchActionJob(action, null), 2);
    }

    public final void toggleFeature(String key) {
        // The toggle is applied asynchronously through dispatchAction.
        dispatchAction(new ToggleFeatureAction(key, this, null, 0));
    }
}
