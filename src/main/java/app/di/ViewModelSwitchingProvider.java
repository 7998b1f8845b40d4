/*
 * Builds one of fifteen view models on each get() call, chosen by the index fixed at construction.
 * Most indices follow one path: an EventsModel and a sort-order holder, then an
 * EventHistoryRepository from the retained component's time provider, a case-specific mapper or
 * model, the event Triple and a DAO. Next come dispatchers, a second time provider, a second DAO,
 * a flag and a log holder, then null checks and the constructor. Index 2 needs only deep-link
 * parameters, and index 4 gathers fragment classes, history models and feature items instead.
 * Dependencies are fetched again on every call.
 */
package app.di;

import app.ui3.AccessibilityHistoryViewModel;

import app.valnetro.activation.FrameworkActivatorImpl;

import android.content.Context;

import app.util.ContextHolder;
import androidx.lifecycle.SavedStateHandle;

import blocked.NotificationBlockedReason;
import blocked.NotificationHistoryFactory;
import com.samsung.android.app.valnetro.main.features.notiblocked.NotificationBlockedHistoryViewModel;

import callmode.CallModeMapper;
import com.samsung.android.app.valnetro.main.features.callmode.CallModeHistoryViewModel;

import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;

import com.samsung.android.app.goodcatch.R;

import commercials.DetectCommercialsMapper;
import com.samsung.android.app.valnetro.main.features.detectad.DetectCommercialsViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import deeplink.DeepLinkViewModel;

import app.detail.EventsModel;
import app.detail.SettingsHistoryModel;
import app.detail.PackageInfoProvider;
import app.detail.TimeStringProvider;

import app.data.events.EventRuleDao;

import wakeup.ScreenWakeUpMapper;


import app.history.EventReason;
import app.history.FunctionFactory;

import app.event.sync.ValneTroViewModel;

import mediavolume.MediaVolumeMutedMapper;
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel;

import muted.NotificationMutedReason;
import com.samsung.android.app.valnetro.main.features.notimuted.NotificationMutedHistoryViewModel;

import javax.inject.Provider;

import ringermode.RingerModeMapper;
import com.samsung.android.app.valnetro.main.features.ringermode.RingerModeHistoryViewModel;

import search.DeepLinkParams;

import sample.SampleMapper;
import com.samsung.android.app.valnetro.main.features.sample.SampleHistoryViewModel;

import app.history2.HistoryScenario;

import settings.SettingKey;
import settings.SettingsRepository;

import app.fragment.SettingChangeHistoryViewModel;

import app.valnetro.settings.AccessibilitySettingKeys;
import app.valnetro.settings.EventHistoryRepository;
import app.valnetro.settings.HistoryFeature;

import sound.SoundReason;
import app.syvario.SyvaRioRegistry;
import com.samsung.android.app.valnetro.main.features.soundplayed.SoundPlayedHistoryViewModel;

import switches.SwitchRepository;

import toast.ToastMapper;
import com.samsung.android.app.valnetro.main.features.toast.ToastHistoryViewModel;

import vibration.VibrationMapper;
import vibration.VibrationReason;
import app.hilt.fragment.VibrationHistoryViewModel;

import app.ui.WakeupViewModel;

import app.ui3.AccessibilityHistoryFragment;
import blockedhistory.NotificationBlockedHistoryFragment;
import app.info.first.CallModeHistoryFragment;
import app.info.second.DetectCommercialsHistoryFragment;
import mediavolumehistory.MediaVolumeMutedHistoryFragment;
import app.provider.NotificationMutedHistoryFragment;
import app.provider2.RingerModeHistoryFragment;
import samplehistory.SampleHistoryFragment;
import settingchangehistory.SettingChangeHistoryFragment;
import soundhistory.SoundPlayedHistoryFragment;
import toasthistory.ToastHistoryFragment;
import vibrationhistory.VibrationHistoryFragment;
import wakeuphistory.ScreenWakeUpHistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

/**
 * The view-model component's provider: it builds one object per index, from 0 to 14, from the
 * app and activity components. Each call to get() builds a new instance, so nothing is cached here.
 */
public final class ViewModelSwitchingProvider implements Provider {
    /**
     * The app component. For providers made by ViewModelCImpl, this is the same object as
     * viewModelComponent.singletonComponent, so both routes used in get() reach the same
     * component.
     */
    public final AppComponent component;
    /**
     * When built by ViewModelCImpl, this is the same object as
     * viewModelComponent.retainedComponent. get() uses it for the time provider that goes directly
     * to each history view model.
     */
    public final ActivityComponent activityComponent;
    /**
     * Read only inside get(): for its saved-state handle, its two component fields, and as the
     * argument to ViewModelCImpl's static helpers.
     */
    public final ViewModelCImpl viewModelComponent;
    /**
     * Fixed for the life of this provider, so every get() call takes the same case.
     * ViewModelCImpl.KEYS names, at position i, the class that case i returns.
     */
    public final int index;

    /**
     * The arguments are stored without checks. An index outside 0 to 14 is only detected when
     * get() is first called.
     */
    public ViewModelSwitchingProvider(AppComponent component, ActivityComponent activityComponent, ViewModelCImpl viewModelComponent, int index) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    // Each index builds one history view model or its dependencies.
    @Override
    public final Object get() {
        // The index picks the object to build. Most cases build a history view model around an
        // EventHistoryRepository, while case 2 builds the deep link model and case 4 builds the
        // main screen model.
        switch (index) {
            // Index 0 builds the accessibility history. The repository's second argument is a
            // SettingsHistoryModel over AccessibilitySettingKeys.keys, and the same
            // ACCESSIBILITY_HISTORY constant goes to both that model and the view model.
            case 0: {
                // This is the handle given to ViewModelCImpl's Builder. It is never passed to this
                // view model; it is only checked for null further down.
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                // Every history case gets a fresh sort-order holder from the app component at this
                // point, and nothing built here is reused by a later get() call.
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                singletonComponent.createModule();
                // Arrays.asList throws NullPointerException if the keys array is null, so a
                // missing array stops the build here, before SettingsHistoryModel is created.
                List<String> settings = Arrays.asList(AccessibilitySettingKeys.keys);
                List<String> result = new ArrayList<>(settings);
                new HashSet<>(result);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder historyModule = singletonComponent.createModule();
                // The model gets the scenario constant and the accessibility keys array. It fills
                // the repository's second slot, where the other cases put their mapper.
                SettingsHistoryModel settingsHistoryModel = new SettingsHistoryModel(HistoryScenario.ACCESSIBILITY_HISTORY, historyModule, AccessibilitySettingKeys.keys);
                // A new Triple per call, so the repository's DAO and dispatchers are requested
                // separately from the ones the view model receives below.
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                // The repository gets the retained component's time provider and a DAO from
                // viewModelComponent.singletonComponent. The view model separately gets
                // activityComponent's time provider and a DAO from component. These are separate
                // calls, and they are not shared.
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, settingsHistoryModel, eventFlowProvider, repositoryRuleDao);
                // Each provider result is cast on every call to get(). A provider that yields
                // another type fails here with ClassCastException, not at wiring time.
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                // Unboxing a null Boolean here throws NullPointerException, so feature3001Enabled
                // must always yield a non-null value.
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                // The log holder is the last dependency obtained. If the app module's context is
                // null, the build fails inside createLogContextHolder before the savedStateHandle
                // check is reached.
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                // These checks run only after every dependency above has been obtained. The
                // provider calls above therefore always run first, in this order, before any value
                // is checked.
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                // A failed check throws NullPointerException carrying its string. Since the checks
                // run one after another, only the first null is reported; a null handle, for
                // example, hides a null mainDispatcher.
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                // The view model constructors take their arguments by position, and several share
                // a type: three CoroutineDispatchers and two TimeStringProviders. Swapping two of them
                // compiles without error, so keep this order the same across all history cases.
                return new AccessibilityHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.ACCESSIBILITY_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 1 builds the call-mode history. The repository's second argument is a
            // CallModeMapper, and CALL_MODE_HISTORY is the scenario passed on.
            case 1: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                // This first module from the app component serves only the string lookups. The
                // mapper below gets a different one from a second createModule call.
                ContextHolder stringsModule = singletonComponent.createModule();
                // The format argument array is empty. If one of these strings holds a format
                // placeholder, formatting it with no arguments throws instead of returning the
                // text.
                Context context = stringsModule.context;
                // The resolved labels are not kept.
                context.getString(R.string.audioservice_callmode_0, new Object[0]);
                // getString throws Resources.NotFoundException for an id that has no value, which
                // would abort the build before the repository exists.
                context.getString(R.string.audioservice_callmode_1, new Object[0]);
                context.getString(R.string.audioservice_callmode_2, new Object[0]);
                context.getString(R.string.audioservice_callmode_3, new Object[0]);
                context.getString(R.string.audioservice_callmode_4, new Object[0]);
                context.getString(R.string.audioservice_callmode_5, new Object[0]);
                context.getString(R.string.audioservice_callmode_6, new Object[0]);
                context.getString(R.string.unknown, new Object[0]);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder mapperModule = singletonComponent.createModule();
                // The mapper holds the second module and fills the repository's second slot.
                CallModeMapper callModeMapper = new CallModeMapper(mapperModule);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, callModeMapper, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                // Same eleven argument positions as case 0. Only the class, the scenario constant
                // and the repository inside differ.
                return new CallModeHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.CALL_MODE_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 2 reads no saved-state handle, builds no EventsModel or repository and runs no
            // preconditions. A null from the deep-link provider passes the cast and reaches the
            // constructor as is.
            case 2: {
                // This view model depends only on the router parameters, which come from a
                // component-wide provider on every call.
                DeepLinkParams deepLinkParams = (DeepLinkParams) component.deepLinkParams.get();
                return new DeepLinkViewModel(deepLinkParams);
            }
            // Index 3 builds the detect-commercials history. The mapper takes no module, and the
            // repository's DAO is requested inline inside the constructor call, after the Triple.
            case 3: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                DetectCommercialsMapper mapper = new DetectCommercialsMapper();
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, mapper, eventFlowProvider, AppComponent.providePersonalDao(viewModelComponent.singletonComponent));
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                // DETECT_COMMERCIALS is passed here, and the mapper type chosen above is the only
                // other thing that ties this repository to that scenario.
                return new DetectCommercialsViewModel(eventsModel, sortOrderStore, HistoryScenario.DETECT_COMMERCIALS, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 4 builds the main screen model. It reads no saved-state handle, runs no
            // preconditions, and fetches its log holder second, right after the EventsModel.
            case 4: {
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                FrameworkActivatorImpl frameworkActivator = (FrameworkActivatorImpl) component.frameworkActivator.get();
                // Only the IO dispatcher is requested in this case; the main and default
                // dispatchers are not.
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                SwitchRepository switchRepository = AppComponent.createSwitchRepository(component);
                // The 13 matches the number of put calls below, one per HistoryScenario. Keep this
                // count in step when a scenario is added or removed.
                LinkedHashMap classes = new LinkedHashMap(13);
                // The values are Class objects, not instances, so no provider is created here.
                // Each key appears once. A repeated key would replace the earlier class under
                // Map.put.
                classes.put(HistoryScenario.ACCESSIBILITY_HISTORY, AccessibilityHistoryFragment.class);
                // LinkedHashMap keeps insertion order, so iterating fragmentClasses yields the
                // scenarios in the order of these puts, starting with ACCESSIBILITY_HISTORY. The
                // 13 above is only an initial capacity. It rounds up to a 16-slot table whose
                // resize threshold is 12 at the default 0.75 load factor, so the thirteenth put
                // grows the table to 32. A wrong count changes the sizing, never the contents.
                classes.put(HistoryScenario.CALL_MODE_HISTORY, CallModeHistoryFragment.class);
                classes.put(HistoryScenario.DETECT_COMMERCIALS, DetectCommercialsHistoryFragment.class);
                classes.put(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, MediaVolumeMutedHistoryFragment.class);
                classes.put(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, NotificationBlockedHistoryFragment.class);
                classes.put(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, NotificationMutedHistoryFragment.class);
                classes.put(HistoryScenario.RINGER_MODE_HISTORY, RingerModeHistoryFragment.class);
                classes.put(HistoryScenario.SAMPLE, SampleHistoryFragment.class);
                classes.put(HistoryScenario.SCREEN_WAKE_UP_HISTORY, ScreenWakeUpHistoryFragment.class);
                classes.put(HistoryScenario.SETTING_CHANGE_HISTORY, SettingChangeHistoryFragment.class);
                classes.put(HistoryScenario.SOUND_PLAYED, SoundPlayedHistoryFragment.class);
                classes.put(HistoryScenario.TOAST_HISTORY, ToastHistoryFragment.class);
                classes.put(HistoryScenario.VIBRATION_HISTORY, VibrationHistoryFragment.class);
                // A read-only view over classes: put on it throws UnsupportedOperationException.
                // Because classes stays local to this call, nothing else can change what the view
                // model sees.
                Map fragmentClasses = Collections.unmodifiableMap(classes);
                // The history model map comes from the app component on each call and is passed to
                // the view model as returned.
                Map historyModels = AppComponent.createHistoryModelMap(component);
                // The first argument, 13, matches the items added below: the accessibility feature
                // plus features tagged 1 through 12.
                SetBuilder builder = SetBuilder.newSetBuilder(13);
                // The accessibility item is produced by the app component, unlike the twelve
                // HistoryFeature items below, which are constructed here.
                builder.add(AppComponent.createAccessibilityFeature(viewModelComponent.singletonComponent));
                // Each item gets its own fresh module from createModule and a distinct integer
                // tag. Tags must stay unique for the items to remain distinguishable.
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 1));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 2));
                // The feature flag is read once, at the moment this view model is built. The item
                // holds that snapshot, so a later flag change does not reach this instance.
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.feature3002Enabled.get(), 3));
                // Tags 4, 5 and 10 all take feature3401Enabled, read by three separate get() calls
                // during this one build.
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.feature3401Enabled.get(), 4));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.feature3401Enabled.get(), 5));
                // Tags 1, 2, 6, 8, 11 and 12 use the two-argument constructor and receive no flag.
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 6));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.falseFlag.get(), 7));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 8));
                // Tag 9 reads feature2901Enabled, the same provider that case 10 reads twice for
                // its wake-up mappers.
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.feature2901Enabled.get(), 9));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), (Boolean) viewModelComponent.singletonComponent.feature3401Enabled.get(), 10));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 11));
                builder.add(new HistoryFeature(viewModelComponent.singletonComponent.createModule(), 12));
                // The set is built once per view model. A later get() on this provider makes new
                // HistoryFeature objects with new modules.
                Set historyFeatures = builder.build();
                // Unlike the history cases, this view model receives the scenario-to-class map,
                // the history model map and the settings item set, with no scenario of its own.
                return new ValneTroViewModel(eventsModel, logContextHolder, frameworkActivator, ioDispatcher, switchRepository, fragmentClasses, historyModels, historyFeatures);
            }
            // Index 5 builds the media-volume-muted history. It has the same shape as case 3,
            // except that the repository's DAO is fetched into its own local before the repository
            // is made.
            case 5: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                MediaVolumeMutedMapper mapper = new MediaVolumeMutedMapper();
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(viewModelComponent.singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, mapper, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new MediaVolumeMutedHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 6 builds the notifications-blocked history. The repository's second argument
            // is a NotificationHistoryFactory over a module, the retained component's package info
            // provider and the NotificationBlockedReason values.
            case 6: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                singletonComponent.createModule();
                ActivityComponent retainedComponent = viewModelComponent.retainedComponent;
                retainedComponent.getPackageInfoProvider();
                EventReason[] reasons = NotificationBlockedReason.values();
                Preconditions.checkNotNull(reasons, "reasons");
                Map<Object, EventReason> reasonsMap = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    reasonsMap.put(reason.getCode(), reason);
                }
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(retainedComponent);
                ContextHolder historyModule = singletonComponent.createModule();
                // Under ViewModelCImpl's wiring, the retained component here is the same object as
                // activityComponent.
                PackageInfoProvider packageInfoProvider = retainedComponent.getPackageInfoProvider();
                // values() returns a new copy of the enum constants on each call, so the factory
                // gets its own array.
                EventReason[] factoryReasons = NotificationBlockedReason.values();
                // This case differs from the notifications-muted case only in the reason type and
                // the trailing 0 passed here, which is 1 there.
                NotificationHistoryFactory notificationFactory = new NotificationHistoryFactory(historyModule, packageInfoProvider, factoryReasons, 0);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                // The time provider, factory, Triple and DAO fill the repository's four positions
                // in the same order as in every other history case.
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, notificationFactory, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new NotificationBlockedHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 7 builds the notifications-muted history. It follows the same steps as case 6
            // with NotificationMutedReason, and ends in the NOTIFICATIONS_MUTED_HISTORY scenario.
            case 7: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                singletonComponent.createModule();
                ActivityComponent retainedComponent = viewModelComponent.retainedComponent;
                retainedComponent.getPackageInfoProvider();
                EventReason[] reasons = NotificationMutedReason.values();
                Preconditions.checkNotNull(reasons, "reasons");
                Map<Object, EventReason> reasonsMap = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    reasonsMap.put(reason.getCode(), reason);
                }
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(retainedComponent);
                ContextHolder historyModule = singletonComponent.createModule();
                PackageInfoProvider packageInfoProvider = retainedComponent.getPackageInfoProvider();
                // Again a fresh values() array, separate from the one read a few statements
                // earlier.
                EventReason[] factoryReasons = NotificationMutedReason.values();
                // This matches the notification-blocked case except for the reason type and the
                // trailing 1, which is 0 there.
                NotificationHistoryFactory notificationFactory = new NotificationHistoryFactory(historyModule, packageInfoProvider, factoryReasons, 1);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, notificationFactory, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new NotificationMutedHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 8 builds the ringer-mode history. It looks up three ringer-mode labels and the
            // unknown label, then builds the repository around a RingerModeMapper.
            case 8: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                // As in case 1, this module serves only the lookups, and the mapper gets a second
                // one from createModule.
                ContextHolder stringsModule = singletonComponent.createModule();
                Context context = stringsModule.context;
                // The resolved labels are not kept.
                context.getString(R.string.audioservice_ringermode_0, new Object[0]);
                context.getString(R.string.audioservice_ringermode_1, new Object[0]);
                context.getString(R.string.audioservice_ringermode_2, new Object[0]);
                context.getString(R.string.unknown, new Object[0]);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder mapperModule = singletonComponent.createModule();
                // Ringer mode follows the same shape as call mode. Only the string ids and the
                // object in the repository's second slot differ.
                RingerModeMapper ringerModeMapper = new RingerModeMapper(mapperModule);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, ringerModeMapper, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new RingerModeHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.RINGER_MODE_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 9 builds the sample history, the shortest history case. Its SampleMapper takes
            // no module, and there is no local variable for the Triple or the repository's DAO.
            case 9: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                SampleMapper mapper = new SampleMapper();
                // Only the second argument, the mapper, differs from the other simple history
                // cases. The repository and DAO are created inline in the same order.
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, mapper, viewModelComponent.createEventFlowProvider(), AppComponent.providePersonalDao(viewModelComponent.singletonComponent));
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new SampleHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.SAMPLE, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 10 builds the wake-up history. It is the only history case that hands the
            // saved-state handle, a SettingsRepository and a ScreenWakeUpMapper directly to the
            // view model.
            case 10: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                // This is the same field that createLogContextHolder reads later in this case, so
                // a null context fails first here, with NullPointerException from checkNotNull.
                Context context = singletonComponent.module.context;
                Preconditions.checkNotNull(context);
                // The scoped provider goes straight to the view model rather than into the
                // repository. Its context was checked just above.
                SettingsRepository settingsRepository = new SettingsRepository(context);
                ContextHolder flagModule = singletonComponent.createModule();
                // Kept as a Boolean, so no unboxing happens on this line, unlike
                // feature3001Enabled further down.
                Boolean flagEnabled = (Boolean) singletonComponent.feature2901Enabled.get();
                // This mapper goes to the view model. The one built below, with its own
                // module and its own read of feature2901Enabled, goes to the repository. They are
                // never the same instance.
                ScreenWakeUpMapper flagProvider = new ScreenWakeUpMapper(flagModule, flagEnabled);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder repositoryFlagModule = singletonComponent.createModule();
                // A second, separate read of the same flag. If the provider returns different
                // values between calls, the view model's mapper and the repository's mapper hold
                // different values.
                Boolean repositoryFlagEnabled = (Boolean) singletonComponent.feature2901Enabled.get();
                ScreenWakeUpMapper repositoryFlagProvider = new ScreenWakeUpMapper(repositoryFlagModule, repositoryFlagEnabled);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, repositoryFlagProvider, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                // This constructor takes thirteen arguments and also receives the saved-state
                // handle and the scoped and flag providers. No null checks run in this case before
                // it is called.
                return new WakeupViewModel(savedStateHandle, eventsModel, sortOrderStore, settingsRepository, flagProvider, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 11 builds the setting-change history. It makes two SettingsHistoryModel
            // objects: one through the two-argument constructor for the scenario, and one with
            // SettingKey.primaryKeys() for the repository.
            case 11: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                ContextHolder scenarioModule = singletonComponent.createModule();
                // Held as a FunctionFactory and read only once, by getScenario(), just before the
                // view model is created.
                FunctionFactory functionFactory = new SettingsHistoryModel(HistoryScenario.SETTING_CHANGE_HISTORY, scenarioModule);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder historyModule = singletonComponent.createModule();
                // primaryKeys() is evaluated once per build, and its result goes straight into
                // this second model.
                SettingsHistoryModel settingsHistoryModel = new SettingsHistoryModel(HistoryScenario.SETTING_CHANGE_HISTORY, historyModule, SettingKey.primaryKeys());
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, settingsHistoryModel, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                // The scenario comes from the FunctionFactory built above, not from a
                // HistoryScenario constant as in the other history cases, so this view model's
                // scenario follows whatever getScenario returns.
                HistoryScenario scenario = functionFactory.getScenario();
                return new SettingChangeHistoryViewModel(eventsModel, sortOrderStore, scenario, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 12 builds the sound-played history. The repository's second argument is a
            // SyvaRioRegistry built from a module and the SoundReason values.
            case 12: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                SoundReason[] soundReasons = SoundReason.values();
                Preconditions.checkNotNull(soundReasons);
                // Array covariance lets SoundReason[] be viewed as EventReason[]. The same array
                // is still typed SoundReason underneath, so storing any other EventReason into it
                // would throw ArrayStoreException.
                EventReason[] reasons = soundReasons;
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                singletonComponent.createModule();
                Map<Object, EventReason> map = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    map.put(reason.getCode(), reason);
                }
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                SoundReason[] registrySoundReasons = SoundReason.values();
                Preconditions.checkNotNull(registrySoundReasons);
                EventReason[] registryReasons = registrySoundReasons;
                ContextHolder registryModule = singletonComponent.createModule();
                // The registry gets a second, separately obtained reasons array, not the one used
                // for the loop above.
                SyvaRioRegistry soundRegistry = new SyvaRioRegistry(registryModule, registryReasons);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, soundRegistry, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new SoundPlayedHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.SOUND_PLAYED, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 13 builds the toast history. It has the same shape as case 9, with a
            // ToastMapper in the repository and TOAST_HISTORY as the scenario.
            case 13: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ToastMapper mapper = new ToastMapper();
                // Java evaluates arguments left to right, so the Triple's three provider reads
                // happen before the DAO is fetched.
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, mapper, viewModelComponent.createEventFlowProvider(), AppComponent.providePersonalDao(viewModelComponent.singletonComponent));
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                return new ToastHistoryViewModel(eventsModel, sortOrderStore, HistoryScenario.TOAST_HISTORY, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            // Index 14 builds the vibration history. It makes two VibrationMapper objects, each
            // over its own module and its own VibrationReason array.
            case 14: {
                SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                EventsModel eventsModel = ViewModelCImpl.createEventsModel(viewModelComponent);
                ContextHolder sortOrderStore = AppComponent.createSortOrderStore(component);
                AppComponent singletonComponent = viewModelComponent.singletonComponent;
                ContextHolder scenarioModule = singletonComponent.createModule();
                VibrationReason[] vibrationReasons = VibrationReason.values();
                Preconditions.checkNotNull(vibrationReasons);
                EventReason[] reasons = vibrationReasons;
                // Two separate instances are built from the same reasons. This first one is used
                // only to read the scenario below, and the second one, built with its own module,
                // goes into the repository.
                VibrationMapper scenarioMapper = new VibrationMapper(scenarioModule, reasons);
                TimeStringProvider repositoryTimeProvider = ActivityComponent.createTimeStringProvider(viewModelComponent.retainedComponent);
                ContextHolder mapperModule = singletonComponent.createModule();
                // Another values() call, so this array is a fresh copy, independent of the one
                // given to scenarioMapper.
                VibrationReason[] mapperVibrationReasons = VibrationReason.values();
                Preconditions.checkNotNull(mapperVibrationReasons);
                EventReason[] mapperReasons = mapperVibrationReasons;
                // This second mapper is the one placed in the repository's second slot.
                VibrationMapper mapper = new VibrationMapper(mapperModule, mapperReasons);
                Triple eventFlowProvider = viewModelComponent.createEventFlowProvider();
                EventRuleDao repositoryRuleDao = AppComponent.providePersonalDao(singletonComponent);
                EventHistoryRepository historyRepository = new EventHistoryRepository(repositoryTimeProvider, mapper, eventFlowProvider, repositoryRuleDao);
                CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(activityComponent);
                EventRuleDao eventRuleDao = AppComponent.providePersonalDao(component);
                CoroutineDispatcher defaultDispatcher = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean feature3001Enabled = (Boolean) component.feature3001Enabled.get();
                ContextHolder logContextHolder = ViewModelCImpl.createLogContextHolder(viewModelComponent);
                Preconditions.checkNotNull(savedStateHandle, "savedStateHandle");
                Preconditions.checkNotNull(mainDispatcher, "mainDispatcher");
                Preconditions.checkNotNull(ioDispatcher, "defaultDispatcher");
                Preconditions.checkNotNull(defaultDispatcher, "ioDispatcher");
                // The scenario is not a constant here. It is read from the first instance built
                // above.
                HistoryScenario scenario = scenarioMapper.getScenario();
                return new VibrationHistoryViewModel(eventsModel, sortOrderStore, scenario, historyRepository, mainDispatcher, ioDispatcher, timeStringProvider, eventRuleDao, defaultDispatcher, feature3001Enabled, logContextHolder);
            }
            default:
                // The AssertionError carries the index that had no matching case, for example 15.
                throw new AssertionError(index);
        }
    }
}
