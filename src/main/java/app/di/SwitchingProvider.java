/*
 * Builds the object for one AppComponent binding, chosen by the id fixed at construction, and
 * fetches each dependency back through the component's provider fields, so building one binding
 * can trigger others. Reuse depends on the wrapper: under Dagger's SingleCheck the first result is
 * kept for later calls, while get itself keeps nothing between calls. The cases cover the
 * analytics logger and its log-action sets, the Room main and in-memory personal databases and
 * their DAOs, the coroutine dispatchers, feature-level flags, thirteen history switches, thirteen
 * search feature entries and the deep-link activity registry. An id with no case throws
 * AssertionError.
 */
package app.di;

import app.valnetro.settings.FeatureInfo;
import app.valnetro.settings.HistoryFeature;
import app.valnetro.settings.SettingStringResolver;
import app.valnetro.settings.SharedRowSwitch;

import android.content.Context;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;
import com.samsung.android.app.goodcatch.common.data.api.MainDatabase;
import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase;
import com.samsung.android.app.goodcatch.main.activity.MainActivity;

import app.event.sync.ChannelKeyLookupJob;
import app.event.sync.ChannelStateJob;

import dagger.internal.SetBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.toast.saver.DatabaseCallback;
import app.toast.saver.DatabaseMigrations;
import app.toast.saver.MigrationPair;
import app.toast.saver.SwitchProviderModel;

import app.data.events.EventDao;
import app.data.events.MainDatabaseEnvironment;
import app.data.events.OnOffSettingDao;

import app.analytics2.AnalyticsConfig;
import app.analytics2.AnalyticsLogger;
import app.analytics2.LogActionHolder;
import app.analytics2.LogPreferenceLabels;
import app.analytics2.LogPreferenceStore;

import app.mapping.ServiceSwitch;

import app.detail.ActivityRegistry;
import app.detail.ActivityStarter;

import app.valnetro.activation.FrameworkActivatorImpl;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import gts.reset.ResetAdapter;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import switches.SwitchRepository;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import platform.FeatureLevel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import search.SearchRequester;
import search.SearchResultProvider;
import search.DeepLinkParams;

public final class SwitchingProvider implements Provider {
    /**
     * Source of every dependency. Cases dereference its fields directly, so each field a case
     * reads must be assigned before that case's get runs.
     */
    public final AppComponent component;

    /**
     * Picks the case in get. It never changes, so one provider always builds the same kind of
     * object.
     */
    public final int switchId;

    public SwitchingProvider(AppComponent component, int switchId) {
        this.component = component;
        this.switchId = switchId;
    }

    /**
     * Most cases construct a new object per call. A few, such as 7, 8, 29, 32 and 51, return an
     * object obtained elsewhere instead.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            // Analytics logger: merges the main-state log action (case 2) with the per-history log
            // actions (case 9) into one set, and passes that set along with the config and the
            // preference store.
            case 0: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                AnalyticsConfig analyticsConfig = (AnalyticsConfig) component.analyticsConfig.get();
                ArrayList list = new ArrayList<>(2);
                Collection mainStateLogActions = (Collection) component.mainStateLogActions.get();
                // Each contributed set is scanned before merging, and any null element throws
                // NullPointerException, so the merged set never contains null.
                for (Object o : mainStateLogActions) {
                    if (o == null) {
                        throw new NullPointerException("Set contributions cannot be null");
                    }
                }
                list.addAll(mainStateLogActions);
                // The history set is resolved only after the state set has been checked and
                // copied, so a null in the state set fails before any history action is built.
                Collection historyLogActions = (Collection) component.historyLogActions.get();
                for (Object o : historyLogActions) {
                    if (o == null) {
                        throw new NullPointerException("Set contributions cannot be null");
                    }
                }
                list.addAll(historyLogActions);
                // Picks the smallest fitting immutable set: empty for no actions, a singleton for
                // one, and otherwise an unmodifiable HashSet, which also drops equal actions. For
                // example, 1 state action plus 3 history actions gives a set of 4 unless two
                // compare equal.
                Set logActions = list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
                LogPreferenceStore logPreferenceStore = (LogPreferenceStore) component.logPreferenceStore.get();
                return new AnalyticsLogger(context, analyticsConfig, logActions, logPreferenceStore);
            }

            case 1: {
                return new AnalyticsConfig();
            }

            // One-element set holding the main state log action, which pairs a string resource id
            // with a ChannelStateJob over a fresh SwitchRepository.
            case 2: {
                SwitchRepository switchRepository = AppComponent.createSwitchRepository(component);
                ChannelStateJob stateJob = new ChannelStateJob(1, switchRepository);
                return Collections.singleton(new LogActionHolder(R.string.sa_id_pref_state_main, stateJob));
            }

            // The shared switch model behind every SwitchRepository and history switch; it takes
            // the on/off DAO plus both the IO and the default dispatchers.
            case 3: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                OnOffSettingDao onOffSettingDao = (OnOffSettingDao) component.onOffSettingDao.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                return new SwitchProviderModel(context, onOffSettingDao, ioDispatcher, defaultDispatcher);
            }

            case 4: {
                // The DAO comes from the main Room database of case 5; checkNotNullFromProvides
                // throws NullPointerException if it is null.
                OnOffSettingDao onOffSettingDao = ((MainDatabase) component.mainDatabase.get()).onOffSettingDao();
                Preconditions.checkNotNullFromProvides(onOffSettingDao);
                return onOffSettingDao;
            }

            // Main Room database, stored in the file named below; cases 4, 31 and 32 draw their
            // DAOs and open helper from it.
            case 5: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                // The environment binding is fetched before the builder runs and its result is
                // dropped; nothing from it is passed to Room.
                component.mainDatabaseEnvironment.get();
                if (StringsKt.isBlank("good_catch.db")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                RoomDatabase.Builder builder = Room.databaseBuilder(context, MainDatabase.class, "good_catch.db");
                // The three migrations are applied in this array order. Adding a migration means
                // changing the array and the copy length together.
                MigrationPair[] migrations = {DatabaseMigrations.firstMigration, DatabaseMigrations.secondMigration, DatabaseMigrations.thirdMigration};
                MigrationPair[] migrationsCopy = Arrays.copyOf(migrations, 3);
                // Room runs these migrations when it finds an older schema version on open, and
                // runs the callback on its create and open events. build does not open the file;
                // that happens on first access.
                builder.addMigrations(migrationsCopy);
                DatabaseCallback callback = DatabaseMigrations.callback;
                builder.addCallback(callback);
                return builder.build();
            }

            case 6: {
                return new MainDatabaseEnvironment();
            }

            case 7: {
                // Kotlin's IO and default dispatchers are process-wide objects, so cases 7 and 8
                // return the same dispatcher on every call.
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                Preconditions.checkNotNullFromProvides(ioDispatcher);
                return ioDispatcher;
            }

            case 8: {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Preconditions.checkNotNullFromProvides(defaultDispatcher);
                return defaultDispatcher;
            }

            // Turns history scenarios into log actions. Each map key is looked up in
            // LogPreferenceLabels.stateLabels, and only a scenario with a label yields a
            // LogActionHolder pairing that label with a ChannelKeyLookupJob over the map entry;
            // scenarios without a label are skipped. For example, with labels for 10 of the 13
            // scenarios the result holds 10 actions, or fewer if two compare equal.
            case 9: {
                SwitchRepository switchRepository = AppComponent.createSwitchRepository(component);
                Map switchMap = AppComponent.createHistoryModelMap(component);
                ArrayList list = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) switchMap.entrySet()) {
                    // The cast needs every stateLabels value to be an Integer; any other type
                    // throws ClassCastException here.
                    Number labelId = (Integer) ((Map) LogPreferenceLabels.stateLabels).get(entry.getKey());
                    LogActionHolder holder;
                    if (labelId != null) {
                        int labelValue = labelId.intValue();
                        ChannelKeyLookupJob lookupJob = new ChannelKeyLookupJob(2, entry, switchRepository);
                        holder = new LogActionHolder(labelValue, lookupJob);
                    } else {
                        holder = null;
                    }
                    if (holder != null) {
                        list.add(holder);
                    }
                }
                // toSet keeps the map's iteration order and drops equal holders; an empty list
                // gives an empty set.
                return CollectionsKt.toSet(list);
            }

            // Accessibility history switch: a SharedRowSwitch over the shared model with its own
            // two-argument ContextHolder, given feature3301Enabled as its flag.
            case 10: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                ContextHolder settingModule = new ContextHolder(context, 8);
                boolean enabled = (Boolean) component.feature3301Enabled.get();
                return new SharedRowSwitch(switchProviderModel, settingModule, enabled);
            }

            case 11: {
                // Feature flags compare the platform feature level with a fixed threshold in cases
                // 11, 15, 17, 24 and 54. For example, a level of 3301 makes the 3301, 3002, 2901
                // and 3001 flags true but the 3401 flag false.
                return FeatureLevel.current() >= 3301;
            }

            case 12: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                // ServiceSwitch takes the shared model, a service name, a key and a flag. Cases
                // 12, 13, 19, 22, 26 and 27 pass true, so none of those switches depends on a
                // feature level.
                return new ServiceSwitch(switchProviderModel, "AudioService", "callmode", true);
            }

            case 13: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                return new ServiceSwitch(switchProviderModel, "FeatureDetectAds", "detectads", true);
            }

            case 14: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                boolean enabled = (Boolean) component.feature3002Enabled.get();
                return new ServiceSwitch(switchProviderModel, "AudioService", "mediavolume", enabled);
            }

            case 15: {
                return FeatureLevel.current() >= 3002;
            }

            case 16: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                // Both notification switches (16 and 18), sound played (25) and their search
                // features 40, 41 and 46 all take feature3401Enabled.
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                return new ServiceSwitch(switchProviderModel, "NotificationManagerService", "noti_blocked", enabled);
            }

            case 17: {
                return FeatureLevel.current() >= 3401;
            }

            case 18: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                return new ServiceSwitch(switchProviderModel, "NotificationManagerService", "noti_muted", enabled);
            }

            case 19: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                return new ServiceSwitch(switchProviderModel, "AudioService", "ringermode", true);
            }

            case 20: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                // sampleEnabled comes from case 21, which always returns false, so this switch and
                // search feature 43 are built with false.
                boolean enabled = (Boolean) component.sampleEnabled.get();
                return new ServiceSwitch(switchProviderModel, "Sample", "sample", enabled);
            }

            case 21: {
                return Boolean.FALSE;
            }

            case 22: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                return new ServiceSwitch(switchProviderModel, "FeatureWakeUp", "wakeup_ui_switch", true);
            }

            case 23: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                ContextHolder settingChangeModule = AppComponent.createSettingChangeModule(component);
                boolean enabled = (Boolean) component.feature2901Enabled.get();
                // Uses a different SharedRowSwitch overload from case 10. The holder comes from
                // createSettingChangeModule, the flag is the 2901 threshold, and the trailing byte
                // 0 is what selects this four-argument signature.
                return new SharedRowSwitch(switchProviderModel, settingChangeModule, enabled, (byte) 0);
            }

            case 24: {
                return FeatureLevel.current() >= 2901;
            }

            case 25: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                // Sound played uses the two-argument SharedRowSwitch, which takes no
                // ContextHolder.
                return new SharedRowSwitch(switchProviderModel, enabled);
            }

            case 26: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                return new ServiceSwitch(switchProviderModel, "AccessibilityManagerService", "toast", true);
            }

            case 27: {
                SwitchProviderModel switchProviderModel = (SwitchProviderModel) component.switchProviderModel.get();
                return new ServiceSwitch(switchProviderModel, "VibratorService", "vibration", true);
            }

            case 28: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                // Preference store read by the analytics logger of case 0, built straight on the
                // application Context.
                return new LogPreferenceStore(context);
            }

            case 29: {
                // Hands back whatever the resetAdapter binding provides, so how often a new
                // ResetAdapter is built depends on that binding.
                return component.resetAdapter.get();
            }

            case 30: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                SwitchRepository switchRepository = AppComponent.createSwitchRepository(component);
                // A fresh repository and map per build, but the switches inside both are the
                // cached ones, so resets act on the same switch objects that other bindings hold.
                Map historyModelMap = AppComponent.createHistoryModelMap(component);
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                return new ResetAdapter(context, switchRepository, historyModelMap, ioDispatcher);
            }

            case 31: {
                EventDao eventDao = ((MainDatabase) component.mainDatabase.get()).eventDao();
                Preconditions.checkNotNullFromProvides(eventDao);
                return eventDao;
            }

            case 32: {
                // getOpenHelper gives Room's SupportSQLiteOpenHelper for the main database; asking
                // for it does not by itself open the database file.
                return ((MainDatabase) component.mainDatabase.get()).getOpenHelper();
            }

            case 33: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                boolean enabled = (Boolean) component.feature2901Enabled.get();
                OnOffSettingDao onOffSettingDao = (OnOffSettingDao) component.onOffSettingDao.get();
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                return new FrameworkActivatorImpl(context, enabled, onOffSettingDao, defaultDispatcher);
            }

            case 34: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                return new SearchRequester(context);
            }

            case 35: {
                // Search results: one holder from createModule, plus the thirteen cached
                // FeatureInfo entries (cases 36 to 48) gathered into a set.
                ContextHolder settingModule = component.createModule();
                // SetBuilder is sized for the 13 adds below. add rejects null, and build returns
                // an unmodifiable set in which equal entries collapse.
                SetBuilder builder = SetBuilder.newSetBuilder(13);
                builder.add((FeatureInfo) component.accessibilityFeature.get());
                builder.add((FeatureInfo) component.callModeFeature.get());
                builder.add((FeatureInfo) component.detectCommercialsFeature.get());
                builder.add((FeatureInfo) component.mediaVolumeFeature.get());
                builder.add((FeatureInfo) component.notificationBlockedFeature.get());
                builder.add((FeatureInfo) component.notificationsMutedFeature.get());
                builder.add((FeatureInfo) component.ringerModeFeature.get());
                builder.add((FeatureInfo) component.sampleFeature.get());
                builder.add((FeatureInfo) component.screenWakeUpFeature.get());
                builder.add((FeatureInfo) component.settingChangeFeature.get());
                builder.add((FeatureInfo) component.soundPlayedFeature.get());
                builder.add((FeatureInfo) component.toastFeature.get());
                builder.add((FeatureInfo) component.vibrationFeature.get());
                Set features = builder.build();
                return new SearchResultProvider(settingModule, features);
            }

            case 36: {
                HistoryFeature feature = AppComponent.createAccessibilityFeature(component);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                // Cases 36 to 48 pair HistoryFeature index n with FeatureInfo index n, running
                // from 0 to 12. Only case 36 gets its history feature from
                // createAccessibilityFeature, which gates it on feature3301Enabled.
                return new FeatureInfo(feature, resolver, 0);
            }

            // Each feature gets two separate ContextHolder instances from createModule: one for its
            // history feature and one for its resolver.
            case 37: {
                ContextHolder featureModule = component.createModule();
                // Features with no level flag use the two-argument HistoryFeature constructor:
                // indices 1, 2, 6, 8, 11 and 12.
                HistoryFeature feature = new HistoryFeature(featureModule, 1);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 1);
            }

            case 38: {
                ContextHolder featureModule = component.createModule();
                HistoryFeature feature = new HistoryFeature(featureModule, 2);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 2);
            }

            case 39: {
                ContextHolder featureModule = component.createModule();
                boolean enabled = (Boolean) component.feature3002Enabled.get();
                // History features built with a flag take it from the same feature-level binding as
                // the matching ServiceSwitch. For example, index 3 here and case 14 both use
                // feature3002Enabled.
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 3);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 3);
            }

            case 40: {
                ContextHolder featureModule = component.createModule();
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 4);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 4);
            }

            case 41: {
                ContextHolder featureModule = component.createModule();
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 5);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 5);
            }

            case 42: {
                ContextHolder featureModule = component.createModule();
                HistoryFeature feature = new HistoryFeature(featureModule, 6);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 6);
            }

            case 43: {
                ContextHolder featureModule = component.createModule();
                boolean enabled = (Boolean) component.sampleEnabled.get();
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 7);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 7);
            }

            case 44: {
                ContextHolder featureModule = component.createModule();
                HistoryFeature feature = new HistoryFeature(featureModule, 8);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 8);
            }

            case 45: {
                ContextHolder featureModule = component.createModule();
                // Setting change feature, index 9, takes the 2901 flag like switch case 23.
                boolean enabled = (Boolean) component.feature2901Enabled.get();
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 9);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 9);
            }

            case 46: {
                ContextHolder featureModule = component.createModule();
                boolean enabled = (Boolean) component.feature3401Enabled.get();
                HistoryFeature feature = new HistoryFeature(featureModule, enabled, 10);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 10);
            }

            case 47: {
                ContextHolder featureModule = component.createModule();
                HistoryFeature feature = new HistoryFeature(featureModule, 11);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 11);
            }

            case 48: {
                ContextHolder featureModule = component.createModule();
                HistoryFeature feature = new HistoryFeature(featureModule, 12);
                ContextHolder resolverModule = component.createModule();
                SettingStringResolver resolver = new SettingStringResolver(resolverModule);
                return new FeatureInfo(feature, resolver, 12);
            }

            case 49: {
                // Dispatchers.getMain needs a main-thread dispatcher on the classpath
                // (kotlinx-coroutines-android on Android); without one, code dispatched to it
                // fails.
                CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                Preconditions.checkNotNullFromProvides(mainDispatcher);
                return mainDispatcher;
            }

            case 50: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                // The personal database is built in memory: Room writes nothing to a file and no
                // migrations are added, so its contents are lost once the process ends.
                return Room.inMemoryDatabaseBuilder(context, PersonalDatabase.class).build();
            }

            case 51: {
                // Re-exposes the sampleEnabled value of case 21 under another binding, after a
                // null check.
                Boolean sampleEnabled = (Boolean) component.sampleEnabled.get();
                Preconditions.checkNotNullFromProvides(sampleEnabled);
                return sampleEnabled;
            }

            case 52: {
                // Deep-link parameters wrap the cached activity registry of case 53.
                ActivityRegistry activityRegistry = (ActivityRegistry) component.activityRegistry.get();
                return new DeepLinkParams(activityRegistry);
            }

            case 53: {
                Context context = component.module.context;
                Preconditions.checkNotNullFromProvides(context);
                ActivityStarter starter = new ActivityStarter(context, 0);
                // The registry knows only the key "main", mapped to MainActivity; the singleton
                // map holds no other keys and rejects changes.
                Map activities = Collections.singletonMap("main", MainActivity.class);
                return new ActivityRegistry(starter, activities);
            }

            case 54: {
                return FeatureLevel.current() >= 3001;
            }

            // An id with no case fails at the first get, not at construction; for example, id 55
            // throws AssertionError(55).
            default: throw new AssertionError(switchId);
        }
    }
}
