/*
 * Holds the application-wide dependency graph: each field is a javax.inject.Provider for one
 * binding, created in the constructor with a number that names the SwitchingProvider.get case that
 * builds it, and SwitchingProvider reads its own dependencies back through these same fields.
 * Bindings wrapped in Dagger's SingleCheck keep the first object they return, so the thirteen
 * history switches, the thirteen search feature entries and the shared SwitchProviderModel are
 * single instances for this component. The static helpers put together values that several cases
 * need, notably a SwitchRepository over that shared model and an ordered, read-only map from
 * HistoryScenario to its history switch. The overridden getters expose DAOs, TrackedKeys and the
 * database helper, and the two builder methods create child components that hold a reference back
 * to this one.
 */
package app.di;

import app.valnetro.settings.HistoryFeature;
import app.valnetro.settings.SettingStringResolver;

import android.content.Context;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase;

import java.util.Map;

import app.history.FeatureSwitch;
import app.history2.HistoryScenario;

import app.data.events.EventRuleDao;

import app.toast.saver.SwitchProviderModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import javax.inject.Provider;
import settings.TrackedKeys;
import switches.SwitchRepository;

import app.data.events.EventDao;
import app.data.events.OnOffSettingDao;
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import db.DatabaseHelper;

public final class AppComponent extends ProviderComponent {
    public final AppComponent self = this;

    /**
     * Root holder of the application Context. Every binding that needs a Context reads
     * module.context directly, and createModule and the other helpers wrap that same Context in
     * new holders.
     */
    public final ContextHolder module;

    public final Provider analyticsConfig;

    public final Provider mainDatabaseEnvironment;

    public final Provider mainDatabase;

    public final Provider onOffSettingDao;

    public final Provider ioDispatcher;

    public final Provider defaultDispatcher;

    public final Provider switchProviderModel;

    public final Provider mainStateLogActions;

    public final Provider feature3301Enabled;

    public final Provider accessibilityHistory;

    public final Provider callModeHistory;

    public final Provider detectCommercialsHistory;

    public final Provider feature3002Enabled;

    public final Provider mediaVolumeMutedHistory;

    public final Provider feature3401Enabled;

    public final Provider notificationBlockedHistory;

    public final Provider notificationsMutedHistory;

    public final Provider ringerModeHistory;

    public final Provider sampleEnabled;

    public final Provider sampleHistory;

    public final Provider screenWakeUpHistory;

    public final Provider feature2901Enabled;

    public final Provider settingChangeHistory;

    public final Provider soundPlayedHistory;

    public final Provider toastHistory;

    public final Provider vibrationHistory;

    public final Provider historyLogActions;

    public final Provider logPreferenceStore;

    public final Provider analyticsLogger;

    public final Provider resetAdapter;

    public final Provider boundResetAdapter;

    public final Provider eventDao;

    public final Provider openHelper;

    public final Provider frameworkActivator;

    public final Provider searchRequester;

    public final Provider accessibilityFeature;

    public final Provider callModeFeature;

    public final Provider detectCommercialsFeature;

    public final Provider mediaVolumeFeature;

    public final Provider notificationBlockedFeature;

    public final Provider notificationsMutedFeature;

    public final Provider ringerModeFeature;

    public final Provider sampleFeature;

    public final Provider screenWakeUpFeature;

    public final Provider settingChangeFeature;

    public final Provider soundPlayedFeature;

    public final Provider toastFeature;

    public final Provider vibrationFeature;

    public final Provider searchResultProvider;

    public final Provider mainDispatcher;

    public final Provider personalDatabase;

    public final Provider falseFlag;

    public final Provider activityRegistry;

    public final Provider deepLinkParams;

    public final Provider feature3001Enabled;

    /**
     * Each field that a SwitchingProvider case reads is assigned before the binding that selects
     * that case: mainDatabaseEnvironment (6) before mainDatabase (5), resetAdapter (30) before
     * boundResetAdapter (29), and activityRegistry (53) before deepLinkParams (52). Keep that
     * order when adding a binding, so that a provider resolved during construction finds its
     * dependencies set.
     */
    public AppComponent(ContextHolder module) {
        this.module = module;
        this.analyticsConfig = SingletonProviders.of(this, 1);
        this.mainDatabaseEnvironment = SingletonProviders.of(this, 6);
        this.mainDatabase = SingletonProviders.of(this, 5);
        this.onOffSettingDao = SingletonProviders.of(this, 4);
        this.ioDispatcher = SingletonProviders.of(this, 7);
        this.defaultDispatcher = SingletonProviders.of(this, 8);
        // Bindings wrapped in SingleCheck.provider are built through a different helper from those
        // passed to SingletonProviders.of. Moving a binding from one form to the other
        // changes how it is provided.
        this.switchProviderModel = SingleCheck.provider(new SwitchingProvider(this, 3));
        this.mainStateLogActions = SingletonProviders.of(this, 2);
        this.feature3301Enabled = SingletonProviders.of(this, 11);
        // The thirteen history switches (cases 10, 12 to 14, 16, 18 to 20, 22, 23 and 25 to 27)
        // sit behind SingleCheck. The map from createHistoryModelMap, the log actions of case 9,
        // the reset adapter and TrackedKeys therefore share the same switch instances.
        this.accessibilityHistory = SingleCheck.provider(new SwitchingProvider(this, 10));
        this.callModeHistory = SingleCheck.provider(new SwitchingProvider(this, 12));
        this.detectCommercialsHistory = SingleCheck.provider(new SwitchingProvider(this, 13));
        this.feature3002Enabled = SingletonProviders.of(this, 15);
        this.mediaVolumeMutedHistory = SingleCheck.provider(new SwitchingProvider(this, 14));
        this.feature3401Enabled = SingletonProviders.of(this, 17);
        this.notificationBlockedHistory = SingleCheck.provider(new SwitchingProvider(this, 16));
        this.notificationsMutedHistory = SingleCheck.provider(new SwitchingProvider(this, 18));
        this.ringerModeHistory = SingleCheck.provider(new SwitchingProvider(this, 19));
        this.sampleEnabled = SingletonProviders.of(this, 21);
        this.sampleHistory = SingleCheck.provider(new SwitchingProvider(this, 20));
        this.screenWakeUpHistory = SingleCheck.provider(new SwitchingProvider(this, 22));
        this.feature2901Enabled = SingletonProviders.of(this, 24);
        this.settingChangeHistory = SingleCheck.provider(new SwitchingProvider(this, 23));
        this.soundPlayedHistory = SingleCheck.provider(new SwitchingProvider(this, 25));
        this.toastHistory = SingleCheck.provider(new SwitchingProvider(this, 26));
        this.vibrationHistory = SingleCheck.provider(new SwitchingProvider(this, 27));
        // historyLogActions (case 9) is set only after all thirteen history switches, because it
        // walks the map built from them.
        this.historyLogActions = SingletonProviders.of(this, 9);
        this.logPreferenceStore = SingletonProviders.of(this, 28);
        // analyticsLogger (case 0) comes after the four bindings it reads: analyticsConfig,
        // mainStateLogActions, historyLogActions and logPreferenceStore.
        this.analyticsLogger = SingletonProviders.of(this, 0);
        this.resetAdapter = SingletonProviders.of(this, 30);
        this.boundResetAdapter = SingletonProviders.of(this, 29);
        this.eventDao = SingletonProviders.of(this, 31);
        this.openHelper = SingletonProviders.of(this, 32);
        this.frameworkActivator = SingleCheck.provider(new SwitchingProvider(this, 33));
        this.searchRequester = SingleCheck.provider(new SwitchingProvider(this, 34));
        // The thirteen FeatureInfo bindings (cases 36 to 48) are cached the same way.
        // searchResultProvider (case 35) is assigned after them because it gathers all thirteen
        // into one set.
        this.accessibilityFeature = SingleCheck.provider(new SwitchingProvider(this, 36));
        this.callModeFeature = SingleCheck.provider(new SwitchingProvider(this, 37));
        this.detectCommercialsFeature = SingleCheck.provider(new SwitchingProvider(this, 38));
        this.mediaVolumeFeature = SingleCheck.provider(new SwitchingProvider(this, 39));
        this.notificationBlockedFeature = SingleCheck.provider(new SwitchingProvider(this, 40));
        this.notificationsMutedFeature = SingleCheck.provider(new SwitchingProvider(this, 41));
        this.ringerModeFeature = SingleCheck.provider(new SwitchingProvider(this, 42));
        this.sampleFeature = SingleCheck.provider(new SwitchingProvider(this, 43));
        this.screenWakeUpFeature = SingleCheck.provider(new SwitchingProvider(this, 44));
        this.settingChangeFeature = SingleCheck.provider(new SwitchingProvider(this, 45));
        this.soundPlayedFeature = SingleCheck.provider(new SwitchingProvider(this, 46));
        this.toastFeature = SingleCheck.provider(new SwitchingProvider(this, 47));
        this.vibrationFeature = SingleCheck.provider(new SwitchingProvider(this, 48));
        this.searchResultProvider = SingleCheck.provider(new SwitchingProvider(this, 35));
        this.mainDispatcher = SingletonProviders.of(this, 49);
        this.personalDatabase = SingletonProviders.of(this, 50);
        this.falseFlag = SingletonProviders.of(this, 51);
        this.activityRegistry = SingleCheck.provider(new SwitchingProvider(this, 53));
        this.deepLinkParams = SingleCheck.provider(new SwitchingProvider(this, 52));
        this.feature3001Enabled = SingletonProviders.of(this, 54);
    }

    /**
     * Builds the history feature at index 0, gated on feature3301Enabled. It is used only for the
     * accessibility feature (case 36). Every call returns a new feature and a new ContextHolder.
     */
    public static HistoryFeature createAccessibilityFeature(AppComponent component) {
        // The flag is unboxed here, so the feature3301Enabled binding must yield a non-null
        // Boolean; case 11 always yields one.
        return new HistoryFeature(component.createModule(), ((Boolean) component.feature3301Enabled.get()).booleanValue(), 0);
    }

    /**
     * Reads the rule DAO from the in-memory personal database of case 50. checkNotNullFromProvides
     * throws NullPointerException if that database hands back null.
     */
    public static EventRuleDao providePersonalDao(AppComponent component) {
        EventRuleDao eventRuleDao = ((PersonalDatabase) component.personalDatabase.get()).eventRuleDao();
        Preconditions.checkNotNullFromProvides(eventRuleDao);
        return eventRuleDao;
    }

    /**
     * Each call makes a new SwitchRepository, but every one of them wraps the one cached
     * SwitchProviderModel (case 3). Cases 2, 9 and 30 thus get separate repositories over shared
     * switch state.
     */
    public static SwitchRepository createSwitchRepository(AppComponent component) {
        return new SwitchRepository((SwitchProviderModel) component.switchProviderModel.get());
    }

    /**
     * Builds a fresh map on every call. LinkedHashMap keeps the thirteen scenarios in put order,
     * which is the order case 9 walks when it turns them into log actions. The values are the
     * cached history switches, so maps from two calls hold the same switch objects.
     */
    public static Map createHistoryModelMap(AppComponent component) {
        LinkedHashMap historyModels = new LinkedHashMap(13);
        // Each key must be distinct: putting a scenario twice would replace the earlier switch and
        // leave the map with fewer than thirteen entries.
        historyModels.put(HistoryScenario.ACCESSIBILITY_HISTORY, (FeatureSwitch) component.accessibilityHistory.get());
        historyModels.put(HistoryScenario.CALL_MODE_HISTORY, (FeatureSwitch) component.callModeHistory.get());
        historyModels.put(HistoryScenario.DETECT_COMMERCIALS, (FeatureSwitch) component.detectCommercialsHistory.get());
        historyModels.put(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, (FeatureSwitch) component.mediaVolumeMutedHistory.get());
        historyModels.put(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, (FeatureSwitch) component.notificationBlockedHistory.get());
        historyModels.put(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, (FeatureSwitch) component.notificationsMutedHistory.get());
        historyModels.put(HistoryScenario.RINGER_MODE_HISTORY, (FeatureSwitch) component.ringerModeHistory.get());
        historyModels.put(HistoryScenario.SAMPLE, (FeatureSwitch) component.sampleHistory.get());
        historyModels.put(HistoryScenario.SCREEN_WAKE_UP_HISTORY, (FeatureSwitch) component.screenWakeUpHistory.get());
        historyModels.put(HistoryScenario.SETTING_CHANGE_HISTORY, (FeatureSwitch) component.settingChangeHistory.get());
        historyModels.put(HistoryScenario.SOUND_PLAYED, (FeatureSwitch) component.soundPlayedHistory.get());
        historyModels.put(HistoryScenario.TOAST_HISTORY, (FeatureSwitch) component.toastHistory.get());
        historyModels.put(HistoryScenario.VIBRATION_HISTORY, (FeatureSwitch) component.vibrationHistory.get());
        // The wrapper makes the result read-only, so put or remove on it throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(historyModels);
    }

    /**
     * Gives a new ContextHolder on every call, built with different arguments from createModule. Used by the
     * setting change binding (case 23).
     */
    public static ContextHolder createSettingChangeModule(AppComponent component) {
        Context context = component.module.context;
        // Fails fast with NullPointerException when the root holder has no Context, instead of
        // wrapping null in a new holder; createModule and createSortOrderStore run the same check.
        Preconditions.checkNotNullFromProvides(context);
        return new ContextHolder(context, 9, false);
    }

    /**
     * Every call builds a new ContextHolder, so callers that ask twice, like the feature bindings, hold two
     * distinct instances.
     */
    public final ContextHolder createModule() {
        Context context = module.context;
        Preconditions.checkNotNullFromProvides(context);
        return new ContextHolder(context, 10, false);
    }

    /**
     * Builds a new TrackedKeys on each call, filled in after construction with a fresh ContextHolder and
     * the setting change and accessibility history repositories.
     */
    public final TrackedKeys createTrackedKeys() {
        ContextHolder resolverModule = createModule();
        new SettingStringResolver(resolverModule);
        ContextHolder settingModule = createModule();
        FeatureSwitch settingChangeHistory = (FeatureSwitch) this.settingChangeHistory.get();
        FeatureSwitch accessibilityHistory = (FeatureSwitch) this.accessibilityHistory.get();
        // TrackedKeys is filled in by field assignment after its no-argument constructor, so it is
        // only complete once all three assignments below have run.
        TrackedKeys trackedKeys = new TrackedKeys();
        trackedKeys.contextHolder = settingModule;
        trackedKeys.settingChangeSwitch = settingChangeHistory;
        trackedKeys.accessibilitySwitch = accessibilityHistory;
        return trackedKeys;
    }

    /**
     * Not cached: each call builds a new TrackedKeys with new holders, though the two switches
     * inside it are the shared cached ones.
     */
    @Override
    public TrackedKeys getTrackedKeys() {
        return createTrackedKeys();
    }

    @Override
    public EventDao getEventListDao() {
        // Hands out the EventDao that case 31 takes from the main Room database.
        return (EventDao) eventDao.get();
    }

    @Override
    public OnOffSettingDao getOnOffSettingDao() {
        return (OnOffSettingDao) onOffSettingDao.get();
    }

    @Override
    public DatabaseHelper getHelper() {
        // Each call wraps the MainDatabase from the mainDatabase binding in a new DatabaseHelper;
        // no helper is kept between calls.
        return new DatabaseHelper((MainDatabase) mainDatabase.get());
    }

    /** The holder each history view model keeps its sort order in. */
    public static ContextHolder createSortOrderStore(AppComponent component) {
        Context context = component.module.context;
        Preconditions.checkNotNullFromProvides(context);
        return new ContextHolder(context, 6, false);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The lambda is the builder; each call to its single method creates a new
        // ActivityComponent holding this component.
        return () -> new ActivityComponent(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new ServiceCImpl.Builder tied to this component.
        return new ServiceCImpl.Builder(this);
    }

    /** Empty: Hilt's fragment getContext fix keeps its default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
