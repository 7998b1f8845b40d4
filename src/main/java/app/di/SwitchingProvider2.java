package app.di;

import app.ui3.AccessibilityHistoryViewModel;

import app.valnetro.activation.FrameworkActivatorImpl;

import android.content.Context;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.v_2;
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

import com.bumptech.glide.f_2;
import com.samsung.android.app.goodcatch.R;

import commercials.DetectCommercialsMapper;
import com.samsung.android.app.valnetro.main.features.detectad.DetectCommercialsViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

import deeplink.DeepLinkViewModel;

import app.detail.EventsModel;
import app.detail.SettingsHistoryModel;
import app.detail.PackageInfoProvider;
import app.detail.TimeStringProvider;

import app.data.events.TrackedSettings;

import flags.BooleanFlagProvider;


import app.history.EventReason;
import app.history.FunctionFactory;

import app.event.sync.ValneTroViewModel;

import mediavolume.MediaVolumeMutedMapper;
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel;

import muted.NotificationMutedReason;
import com.samsung.android.app.valnetro.main.features.notimuted.NotificationMutedHistoryViewModel;

import javax.inject.Provider;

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

import vibration.NotificationReason;
import app.hilt.fragment.VibrationHistoryViewModel;

import app.ui.WakeupViewModel;

import app.ui3.AccessibilityHistoryFragment;
import blockedhistory.NotificationBlockedProvider;
import app.info.first.CallModeHistoryFragment;
import app.info.second.DetectCommercialsFragment;
import mediavolumehistory.MediaVolumeMutedProvider;
import app.provider.NotificationMutedHistoryFragment;
import app.provider2.RingerModeHistoryFragment;
import samplehistory.SampleProvider;
import settingchangehistory.SettingChangeProvider;
import soundhistory.SoundPlayedProvider;
import toasthistory.ToastProvider;
import vibrationhistory.VibrationProvider;
import wakeuphistory.ScreenWakeUpProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Triple;

/**
 * Provider that builds one object per index, from 0 to 14, from the app and activity components.
 * Each call to get() builds a new instance, so nothing is cached here.
 */
public final class SwitchingProvider2 implements Provider {
    public final AppComponent component;
    public final ActivityComponent activityComponent;
    public final InjectionComponentImpl factory;
    public final int index;

    /**
     * The arguments are stored without checks. An index outside 0 to 14 is only detected when
     * get() is first called.
     */
    public SwitchingProvider2(AppComponent component, ActivityComponent activityComponent, InjectionComponentImpl factory, int index) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.factory = factory;
        this.index = index;
    }

    // Each index builds one history view model or its dependencies.
    @Override
    public final Object get() {
        // The index picks the object to build. Most cases build a history view model around an
        // EventHistoryRepository, while case 2 builds the deep link model and case 4 builds the
        // main screen model.
        switch (index) {
            case 0: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                application.createModule();
                List<String> settings = Arrays.asList(AccessibilitySettingKeys.keys);
                List<String> result = new ArrayList<>(settings);
                new HashSet<>(result);
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg4 = application.createModule();
                SettingsHistoryModel arg5 = new SettingsHistoryModel(HistoryScenario.ACCESSIBILITY_HISTORY, arg4, AccessibilitySettingKeys.keys);
                Triple arg6 = factory.createRepository();
                TrackedSettings arg7 = AppComponent.providePersonalDao(application);
                // The repository gets the activity holder's time provider and a DAO from
                // factory.application. The view model separately gets activityComponent's time
                // provider and a DAO from component. These are separate calls, and they are not
                // shared.
                EventHistoryRepository arg8 = new EventHistoryRepository(arg3, arg5, arg6, arg7);
                // Each provider result is cast on every call to get(). A provider that yields
                // another type fails here with ClassCastException, not at wiring time.
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg11 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg12 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg13 = (CoroutineDispatcher) component.defaultDispatcher.get();
                // Unboxing a null Boolean here throws NullPointerException, so sdkFlag must always
                // yield a non-null value.
                boolean arg14 = (Boolean) component.sdkFlag.get();
                m_2 arg15 = InjectionComponentImpl.createTextProcessor(factory);
                // These checks run only after every dependency above has been obtained. The
                // provider calls above therefore always run first, in this order, before any value
                // is checked.
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg9, "mainDispatcher");
                Preconditions.checkNotNull(arg10, "defaultDispatcher");
                Preconditions.checkNotNull(arg13, "ioDispatcher");
                // The view model constructors take their arguments by position, and several share
                // a type: three CoroutineDispatchers and two TimeStringProviders. Swapping two of them
                // compiles without error, so keep this order the same across all history cases.
                return new AccessibilityHistoryViewModel(arg1, arg2, HistoryScenario.ACCESSIBILITY_HISTORY, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15);
            }
            case 1: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                m_2 arg3 = application.createModule();
                // The format argument array is empty. If one of these strings holds a format
                // placeholder, formatting it with no arguments throws instead of returning the
                // text.
                Object[] formatArgs = new Object[0];
                Context context = arg3.e;
                // The resolved labels are not kept.
                context.getString(R.string.audioservice_callmode_0, formatArgs);
                context.getString(R.string.audioservice_callmode_1, new Object[0]);
                context.getString(R.string.audioservice_callmode_2, new Object[0]);
                context.getString(R.string.audioservice_callmode_3, new Object[0]);
                context.getString(R.string.audioservice_callmode_4, new Object[0]);
                context.getString(R.string.audioservice_callmode_5, new Object[0]);
                context.getString(R.string.audioservice_callmode_6, new Object[0]);
                context.getString(R.string.unknown, new Object[0]);
                TimeStringProvider timeStringProvider = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg44 = application.createModule();
                CallModeMapper arg5 = new CallModeMapper(arg44);
                Triple arg6 = factory.createRepository();
                TrackedSettings arg7 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg8 = new EventHistoryRepository(timeStringProvider, arg5, arg6, arg7);
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg30 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg12 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg13 = (Boolean) component.sdkFlag.get();
                m_2 arg14 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg9, "mainDispatcher");
                Preconditions.checkNotNull(arg10, "defaultDispatcher");
                Preconditions.checkNotNull(arg12, "ioDispatcher");
                return new CallModeHistoryViewModel(arg1, arg2, HistoryScenario.CALL_MODE_HISTORY, arg8, arg9, arg10, arg30, arg11, arg12, arg13, arg14);
            }
            case 2: {
                // This view model depends only on the router parameters, which come from a
                // component-wide provider on every call.
                DeepLinkParams arg0 = (DeepLinkParams) component.deepLinkParams.get();
                return new DeepLinkViewModel(arg0);
            }
            case 3: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                DetectCommercialsMapper arg4 = new DetectCommercialsMapper();
                Triple arg5 = factory.createRepository();
                EventHistoryRepository arg6 = new EventHistoryRepository(arg3, arg4, arg5, AppComponent.providePersonalDao(factory.application));
                CoroutineDispatcher arg7 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg8 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg9 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg12 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg13 = (Boolean) component.sdkFlag.get();
                m_2 arg14 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg7, "mainDispatcher");
                Preconditions.checkNotNull(arg8, "defaultDispatcher");
                Preconditions.checkNotNull(arg12, "ioDispatcher");
                return new DetectCommercialsViewModel(arg1, arg2, HistoryScenario.DETECT_COMMERCIALS, arg6, arg7, arg8, arg9, arg11, arg12, arg13, arg14);
            }
            case 4: {
                SavedStateHandle savedStateHandle = factory.lifecycleOwner;
                EventsModel arg0 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg1 = InjectionComponentImpl.createTextProcessor(factory);
                FrameworkActivatorImpl arg2 = (FrameworkActivatorImpl) component.frameworkActivator.get();
                CoroutineDispatcher arg3 = (CoroutineDispatcher) component.ioDispatcher.get();
                SwitchRepository arg4 = AppComponent.createSwitchRepository(component);
                // The 13 matches the number of put calls below, one per HistoryScenario. Keep this
                // count in step when a scenario is added or removed.
                LinkedHashMap classes = new LinkedHashMap(13);
                Map map = classes;
                // The values are Class objects, not instances, so no provider is created here.
                // Each key appears once. A repeated key would replace the earlier class under
                // Map.put.
                map.put(HistoryScenario.ACCESSIBILITY_HISTORY, AccessibilityHistoryFragment.class);
                map.put(HistoryScenario.CALL_MODE_HISTORY, CallModeHistoryFragment.class);
                map.put(HistoryScenario.DETECT_COMMERCIALS, DetectCommercialsFragment.class);
                map.put(HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, MediaVolumeMutedProvider.class);
                map.put(HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, NotificationBlockedProvider.class);
                map.put(HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, NotificationMutedHistoryFragment.class);
                map.put(HistoryScenario.RINGER_MODE_HISTORY, RingerModeHistoryFragment.class);
                map.put(HistoryScenario.SAMPLE, SampleProvider.class);
                map.put(HistoryScenario.SCREEN_WAKE_UP_HISTORY, ScreenWakeUpProvider.class);
                map.put(HistoryScenario.SETTING_CHANGE_HISTORY, SettingChangeProvider.class);
                map.put(HistoryScenario.SOUND_PLAYED, SoundPlayedProvider.class);
                map.put(HistoryScenario.TOAST_HISTORY, ToastProvider.class);
                map.put(HistoryScenario.VIBRATION_HISTORY, VibrationProvider.class);
                Map map1 = Collections.unmodifiableMap(classes);
                Map map2 = AppComponent.createHistoryModelMap(component);
                // The first argument, 13, matches the items added below: the history recorder plus
                // recorders tagged 1 through 12.
                SetBuilder builder = SetBuilder.newSetBuilder(13);
                builder.add(AppComponent.createHistoryRecorder(factory.application));
                // Each item gets its own fresh module from createModule and a distinct integer
                // tag. Tags must stay unique for the items to remain distinguishable.
                Object obj = new HistoryFeature(factory.application.createModule(), 1);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), 2);
                builder.add(obj);
                // The feature flag is read once, at the moment this view model is built. The item
                // holds that snapshot, so a later flag change does not reach this instance.
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.feature3002Enabled.get(), 3);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.feature3401Enabled.get(), 4);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.feature3401Enabled.get(), 5);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), 6);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.falseFlag.get(), 7);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), 8);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.feature2901Enabled.get(), 9);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), (Boolean) factory.application.feature3401Enabled.get(), 10);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), 11);
                builder.add(obj);
                obj = new HistoryFeature(factory.application.createModule(), 12);
                builder.add(obj);
                Set set = builder.build();
                // Unlike the history cases, this view model receives the scenario-to-class map,
                // the history model map and the settings item set, with no scenario of its own.
                return new ValneTroViewModel(arg0, arg1, arg2, arg3, arg4, map1, map2, set);
            }
            case 5: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                MediaVolumeMutedMapper arg4 = new MediaVolumeMutedMapper();
                Triple arg5 = factory.createRepository();
                TrackedSettings arg6 = AppComponent.providePersonalDao(factory.application);
                EventHistoryRepository arg7 = new EventHistoryRepository(arg3, arg4, arg5, arg6);
                CoroutineDispatcher arg8 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg10 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg12 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg13 = (Boolean) component.sdkFlag.get();
                m_2 arg14 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg8, "mainDispatcher");
                Preconditions.checkNotNull(arg9, "defaultDispatcher");
                Preconditions.checkNotNull(arg12, "ioDispatcher");
                return new MediaVolumeMutedHistoryViewModel(arg1, arg2, HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14);
            }
            case 6: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                application.createModule();
                ActivityComponent activityHolder = factory.activityHolder;
                activityHolder.getPackageInfoProvider();
                // This array cast succeeds only if the runtime array type is EventReason[] or a
                // subtype of it, which holds when the reason type implements EventReason.
                // Otherwise it throws ClassCastException before anything is built.
                EventReason[] reasons = (EventReason[]) NotificationBlockedReason.values();
                Preconditions.checkNotNull(reasons, "reasons");
                Map<Object, EventReason> reasonsMap = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    reasonsMap.put(reason.getCode(), reason);
                }
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(activityHolder);
                m_2 arg4 = application.createModule();
                PackageInfoProvider packageInfoProvider = activityHolder.getPackageInfoProvider();
                EventReason[] reasons1 = (EventReason[]) NotificationBlockedReason.values();
                // This case differs from the notifications-muted case only in the reason type and
                // the trailing 0 passed here, which is 1 there.
                NotificationHistoryFactory notificationFactory = new NotificationHistoryFactory(arg4, packageInfoProvider, reasons1, 0);
                Triple arg5 = factory.createRepository();
                TrackedSettings arg6 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg7 = new EventHistoryRepository(arg3, notificationFactory, arg5, arg6);
                CoroutineDispatcher arg8 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg10 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg12 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg13 = (Boolean) component.sdkFlag.get();
                m_2 arg14 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg8, "mainDispatcher");
                Preconditions.checkNotNull(arg9, "defaultDispatcher");
                Preconditions.checkNotNull(arg12, "ioDispatcher");
                return new NotificationBlockedHistoryViewModel(arg1, arg2, HistoryScenario.NOTIFICATION_BLOCKED_HISTORY, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14);
            }
            case 7: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                application.createModule();
                ActivityComponent activityHolder = factory.activityHolder;
                activityHolder.getPackageInfoProvider();
                EventReason[] reasons = (EventReason[]) NotificationMutedReason.values();
                Preconditions.checkNotNull(reasons, "reasons");
                Map<Object, EventReason> reasonsMap = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    reasonsMap.put(reason.getCode(), reason);
                }
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(activityHolder);
                m_2 arg4 = application.createModule();
                PackageInfoProvider packageInfoProvider = activityHolder.getPackageInfoProvider();
                EventReason[] reasons1 = (EventReason[]) NotificationMutedReason.values();
                // This matches the notification-blocked case except for the reason type and the
                // trailing 1, which is 0 there.
                NotificationHistoryFactory notificationFactory = new NotificationHistoryFactory(arg4, packageInfoProvider, reasons1, 1);
                Triple arg5 = factory.createRepository();
                TrackedSettings arg6 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg7 = new EventHistoryRepository(arg3, notificationFactory, arg5, arg6);
                CoroutineDispatcher arg8 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg10 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg12 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg13 = (Boolean) component.sdkFlag.get();
                m_2 arg14 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg8, "mainDispatcher");
                Preconditions.checkNotNull(arg9, "defaultDispatcher");
                Preconditions.checkNotNull(arg12, "ioDispatcher");
                return new NotificationMutedHistoryViewModel(arg1, arg2, HistoryScenario.NOTIFICATIONS_MUTED_HISTORY, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14);
            }
            case 8: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                m_2 arg3 = application.createModule();
                Object[] formatArgs = new Object[0];
                Context context = arg3.e;
                // The resolved labels are not kept.
                context.getString(R.string.audioservice_ringermode_0, formatArgs);
                context.getString(R.string.audioservice_ringermode_1, new Object[0]);
                context.getString(R.string.audioservice_ringermode_2, new Object[0]);
                context.getString(R.string.unknown, new Object[0]);
                TimeStringProvider arg45 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg5 = application.createModule();
                // Ringer mode follows the same shape as call mode. Only the string ids and the
                // object in the repository's second slot differ.
                v_2 arg6 = new v_2(arg5);
                Triple arg7 = factory.createRepository();
                TrackedSettings arg8 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg9 = new EventHistoryRepository(arg45, arg6, arg7, arg8);
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg11 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg12 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg13 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg14 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg48 = (Boolean) component.sdkFlag.get();
                m_2 arg16 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg10, "mainDispatcher");
                Preconditions.checkNotNull(arg11, "defaultDispatcher");
                Preconditions.checkNotNull(arg14, "ioDispatcher");
                return new RingerModeHistoryViewModel(arg1, arg2, HistoryScenario.RINGER_MODE_HISTORY, arg9, arg10, arg11, arg12, arg13, arg14, arg48, arg16);
            }
            case 9: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                SampleMapper arg4 = new SampleMapper();
                // Only the second argument, the mapper, differs from the other simple history
                // cases. The repository and DAO are created inline in the same order.
                EventHistoryRepository arg5 = new EventHistoryRepository(arg3, arg4, factory.createRepository(), AppComponent.providePersonalDao(factory.application));
                CoroutineDispatcher arg6 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg7 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg8 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg9 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg11 = (Boolean) component.sdkFlag.get();
                m_2 arg12 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg6, "mainDispatcher");
                Preconditions.checkNotNull(arg7, "defaultDispatcher");
                Preconditions.checkNotNull(arg10, "ioDispatcher");
                return new SampleHistoryViewModel(arg1, arg2, HistoryScenario.SAMPLE, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
            }
            case 10: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                Context context = application.module.e;
                Preconditions.checkNotNull(context);
                // The scoped provider goes straight to the view model rather than into the
                // repository. Its context was checked just above.
                SettingsRepository arg3 = new SettingsRepository(context);
                m_2 arg43 = application.createModule();
                Boolean arg5 = (Boolean) application.feature2901Enabled.get();
                // This flag provider goes to the view model. The one built below, with its own
                // module and its own read of feature2901Enabled, goes to the repository. They are
                // never the same instance.
                BooleanFlagProvider arg6 = new BooleanFlagProvider(arg43, arg5);
                TimeStringProvider arg7 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg8 = application.createModule();
                Boolean arg9 = (Boolean) application.feature2901Enabled.get();
                BooleanFlagProvider arg10 = new BooleanFlagProvider(arg8, arg9);
                Triple arg11 = factory.createRepository();
                TrackedSettings arg12 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg46 = new EventHistoryRepository(arg7, arg10, arg11, arg12);
                CoroutineDispatcher arg14 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg48 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg16 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg17 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg18 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg19 = (Boolean) component.sdkFlag.get();
                m_2 arg20 = InjectionComponentImpl.createTextProcessor(factory);
                // This constructor takes thirteen arguments and also receives the saved-state
                // handle and the scoped and flag providers. No null checks run in this case before
                // it is called.
                return new WakeupViewModel(arg0, arg1, arg2, arg3, arg6, arg46, arg14, arg48, arg16, arg17, arg18, arg19, arg20);
            }
            case 11: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                m_2 arg3 = application.createModule();
                FunctionFactory functionFactory = new SettingsHistoryModel(HistoryScenario.SETTING_CHANGE_HISTORY, arg3);
                TimeStringProvider arg4 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg5 = application.createModule();
                SettingsHistoryModel arg6 = new SettingsHistoryModel(HistoryScenario.SETTING_CHANGE_HISTORY, arg5, SettingKey.primaryKeys());
                Triple arg7 = factory.createRepository();
                TrackedSettings arg8 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg9 = new EventHistoryRepository(arg4, arg6, arg7, arg8);
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg11 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg12 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg13 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg48 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg15 = (Boolean) component.sdkFlag.get();
                m_2 arg16 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg10, "mainDispatcher");
                Preconditions.checkNotNull(arg11, "defaultDispatcher");
                Preconditions.checkNotNull(arg48, "ioDispatcher");
                // The scenario comes from the FunctionFactory built above, not from a
                // HistoryScenario constant as in the other history cases, so this view model's
                // scenario follows whatever getScenario returns.
                HistoryScenario scenario = functionFactory.getScenario();
                return new SettingChangeHistoryViewModel(arg1, arg2, scenario, arg9, arg10, arg11, arg12, arg13, arg48, arg15, arg16);
            }
            case 12: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                SoundReason[] arg3 = SoundReason.values();
                Preconditions.checkNotNull(arg3);
                // Array covariance lets SoundReason[] be viewed as EventReason[]. The same array
                // is still typed SoundReason underneath, so storing any other EventReason into it
                // would throw ArrayStoreException.
                EventReason[] reasons = (EventReason[]) arg3;
                AppComponent application = factory.application;
                application.createModule();
                Map<Object, EventReason> map = new HashMap<>();
                int len = reasons.length;
                for (int i = 0; i < len; i++) {
                    EventReason reason = reasons[i];
                    map.put(reason.getCode(), reason);
                }
                TimeStringProvider arg5 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                SoundReason[] arg23 = SoundReason.values();
                Preconditions.checkNotNull(arg23);
                EventReason[] reasons1 = (EventReason[]) arg23;
                m_2 arg6 = application.createModule();
                // The registry gets a second, separately obtained reasons array, not the one used
                // for the loop above.
                SyvaRioRegistry soundRegistry = new SyvaRioRegistry(arg6, reasons1);
                Triple arg16 = factory.createRepository();
                TrackedSettings arg17 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg7 = new EventHistoryRepository(arg5, soundRegistry, arg16, arg17);
                CoroutineDispatcher arg8 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg9 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg10 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg11 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg13 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg14 = (Boolean) component.sdkFlag.get();
                m_2 arg15 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg8, "mainDispatcher");
                Preconditions.checkNotNull(arg9, "defaultDispatcher");
                Preconditions.checkNotNull(arg13, "ioDispatcher");
                return new SoundPlayedHistoryViewModel(arg1, arg2, HistoryScenario.SOUND_PLAYED, arg7, arg8, arg9, arg10, arg11, arg13, arg14, arg15);
            }
            case 13: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                TimeStringProvider arg3 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                ToastMapper arg4 = new ToastMapper();
                EventHistoryRepository arg5 = new EventHistoryRepository(arg3, arg4, factory.createRepository(), AppComponent.providePersonalDao(factory.application));
                CoroutineDispatcher arg6 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg7 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg8 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg9 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg11 = (Boolean) component.sdkFlag.get();
                m_2 arg12 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg6, "mainDispatcher");
                Preconditions.checkNotNull(arg7, "defaultDispatcher");
                Preconditions.checkNotNull(arg10, "ioDispatcher");
                return new ToastHistoryViewModel(arg1, arg2, HistoryScenario.TOAST_HISTORY, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12);
            }
            case 14: {
                SavedStateHandle arg0 = factory.lifecycleOwner;
                EventsModel arg1 = InjectionComponentImpl.createEventSender(factory);
                m_2 arg2 = AppComponent.createSecondaryModule(component);
                AppComponent application = factory.application;
                m_2 arg3 = application.createModule();
                NotificationReason[] arg24 = NotificationReason.values();
                Preconditions.checkNotNull(arg24);
                EventReason[] reasons = (EventReason[]) arg24;
                // Two separate instances are built from the same reasons. This first one is used
                // only to read the scenario below, and the second one, built with its own module,
                // goes into the repository.
                f_2 arg5 = new f_2(arg3, reasons);
                TimeStringProvider arg4 = ActivityComponent.createTimeStringProvider(factory.activityHolder);
                m_2 arg45 = application.createModule();
                NotificationReason[] arg25 = NotificationReason.values();
                Preconditions.checkNotNull(arg25);
                EventReason[] reasons1 = (EventReason[]) arg25;
                f_2 arg63 = new f_2(arg45, reasons1);
                Triple arg64 = factory.createRepository();
                TrackedSettings arg66 = AppComponent.providePersonalDao(application);
                EventHistoryRepository arg65 = new EventHistoryRepository(arg4, arg63, arg64, arg66);
                CoroutineDispatcher arg10 = (CoroutineDispatcher) component.mainDispatcher.get();
                CoroutineDispatcher arg11 = (CoroutineDispatcher) component.ioDispatcher.get();
                TimeStringProvider arg12 = ActivityComponent.createTimeStringProvider(activityComponent);
                TrackedSettings arg13 = AppComponent.providePersonalDao(component);
                CoroutineDispatcher arg48 = (CoroutineDispatcher) component.defaultDispatcher.get();
                boolean arg15 = (Boolean) component.sdkFlag.get();
                m_2 arg16 = InjectionComponentImpl.createTextProcessor(factory);
                Preconditions.checkNotNull(arg0, "savedStateHandle");
                Preconditions.checkNotNull(arg10, "mainDispatcher");
                Preconditions.checkNotNull(arg11, "defaultDispatcher");
                Preconditions.checkNotNull(arg48, "ioDispatcher");
                // The scenario is not a constant here. It is read from the first instance built
                // above.
                HistoryScenario scenario = arg5.getScenario();
                return new VibrationHistoryViewModel(arg1, arg2, scenario, arg65, arg10, arg11, arg12, arg13, arg48, arg15, arg16);
            }
            default:
                // The AssertionError carries the index that had no matching case, for example 15.
                throw new AssertionError(index);
        }
    }
}
