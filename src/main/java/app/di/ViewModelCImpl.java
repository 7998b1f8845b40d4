/*
 * Builds one view-model component per view model. The nested Builder gathers the app component,
 * the retained activity component and a SavedStateHandle, and build() passes them to the
 * constructor. The constructor makes fifteen ViewModelSwitchingProviders that all share this
 * component. getHiltViewModelMap pairs each provider with a class name from KEYS, so a view
 * model's provider is found by the name of its class. When those providers build a view model,
 * they call back into createEventsModel, createLogContextHolder and createEventFlowProvider, which
 * read their dependencies from the app component on every call.
 */
package app.di;

import android.content.Context;

import app.util.ContextHolder;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.data.events.EventDao;
import app.detail.EventsModel;

import app.event.sync.ValneTroViewModel;
import app.fragment.SettingChangeHistoryViewModel;
import app.hilt.fragment.VibrationHistoryViewModel;
import app.ui.WakeupViewModel;
import app.ui3.AccessibilityHistoryViewModel;

import com.samsung.android.app.valnetro.main.features.callmode.CallModeHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.detectad.DetectCommercialsViewModel;
import com.samsung.android.app.valnetro.main.features.mediamute.MediaVolumeMutedHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.notiblocked.NotificationBlockedHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.notimuted.NotificationMutedHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.ringermode.RingerModeHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.sample.SampleHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.soundplayed.SoundPlayedHistoryViewModel;
import com.samsung.android.app.valnetro.main.features.toast.ToastHistoryViewModel;
import deeplink.DeepLinkViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Triple;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The view-model component: it builds the view models from application-level providers and the
 * given retained-activity component.
 */
public final class ViewModelCImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The app component. The helpers below read eventDao, the dispatchers and module.context from
     * it on every call, and each provider also receives this same object as its component.
     */
    public final AppComponent singletonComponent;
    /**
     * Passed to every provider as its activity component, and read again through this field by the
     * providers for the repository's time string provider.
     */
    public final ActivityComponent retainedComponent;
    /**
     * Null when Builder.build() runs before savedStateHandle(...) was called. It is stored without
     * a check, so most providers fail later at their savedStateHandle precondition instead.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * The fields are declared out of numeric order, but the constructor assigns them and
     * getHiltViewModelMap reads them by number. The digit in each name equals the index its
     * provider switches on.
     */
    public final ViewModelSwitchingProvider switchingProvider0;
    public final ViewModelSwitchingProvider switchingProvider1;
    public final ViewModelSwitchingProvider switchingProvider10;
    public final ViewModelSwitchingProvider switchingProvider11;
    public final ViewModelSwitchingProvider switchingProvider12;
    public final ViewModelSwitchingProvider switchingProvider13;
    public final ViewModelSwitchingProvider switchingProvider14;
    public final ViewModelSwitchingProvider switchingProvider2;
    public final ViewModelSwitchingProvider switchingProvider3;
    public final ViewModelSwitchingProvider switchingProvider4;
    public final ViewModelSwitchingProvider switchingProvider5;
    public final ViewModelSwitchingProvider switchingProvider6;
    public final ViewModelSwitchingProvider switchingProvider7;
    public final ViewModelSwitchingProvider switchingProvider8;
    public final ViewModelSwitchingProvider switchingProvider9;

    /**
     * The three fields are assigned before any provider is built, because this component is handed
     * to each provider while the constructor is still running.
     */
    public ViewModelCImpl(AppComponent singletonComponent, ActivityComponent retainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        // All fifteen providers share the same arguments and differ only in the index, 0 through
        // 14, so each index must stay unique.
        this.switchingProvider0 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 0);
        this.switchingProvider1 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 1);
        this.switchingProvider2 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 2);
        this.switchingProvider3 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 3);
        this.switchingProvider4 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 4);
        this.switchingProvider5 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 5);
        this.switchingProvider6 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 6);
        this.switchingProvider7 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 7);
        this.switchingProvider8 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 8);
        this.switchingProvider9 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 9);
        this.switchingProvider10 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 10);
        this.switchingProvider11 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 11);
        this.switchingProvider12 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 12);
        this.switchingProvider13 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 13);
        // Fifteen providers, indices 0 to 14, line up one to one with the fifteen entries of KEYS
        // that getHiltViewModelMap pairs them with.
        this.switchingProvider14 = new ViewModelSwitchingProvider(singletonComponent, retainedComponent, this, 14);
    }

    /**
     * Returns a new Triple on every call, holding the DAO, the default dispatcher and the
     * IO dispatcher in that order.
     */
    public final Triple createEventFlowProvider() {
        // A value of the wrong type throws ClassCastException at its cast, before the Triple is
        // created. Every history case in ViewModelSwitchingProvider passes this result as the
        // third EventHistoryRepository argument.
        return new Triple((EventDao) singletonComponent.eventDao.get(), (CoroutineDispatcher) singletonComponent.defaultDispatcher.get(), (CoroutineDispatcher) singletonComponent.ioDispatcher.get());
    }

    /**
     * Returns a new EventsModel on every call, using the DAO and only the default dispatcher.
     */
    public static EventsModel createEventsModel(ViewModelCImpl viewModelComponent) {
        // Static and given the component explicitly, so the providers call it as
        // ViewModelCImpl.createEventsModel(viewModelComponent). Every case except the deep-link
        // one starts with it.
        AppComponent singletonComponent = viewModelComponent.singletonComponent;
        return new EventsModel((EventDao) singletonComponent.eventDao.get(), (CoroutineDispatcher) singletonComponent.defaultDispatcher.get());
    }

    /**
     * Reads the context straight from the app component's module field rather than through a
     * provider. Each call returns a separate holder over that context.
     */
    public static ContextHolder createLogContextHolder(ViewModelCImpl viewModelComponent) {
        Context context = viewModelComponent.singletonComponent.module.context;
        // Fails here when the application context is missing, before any holder is created.
        Preconditions.checkNotNullFromProvides(context);
        return new ContextHolder(context, 7, false);
    }

    /**
     * Hilt's view-model keys: the class names of the view models that switchingProvider0 to 14
     * build, in that order.
     */
    public static final String[] KEYS = {AccessibilityHistoryViewModel.class.getName(), CallModeHistoryViewModel.class.getName(),
            DeepLinkViewModel.class.getName(), DetectCommercialsViewModel.class.getName(), ValneTroViewModel.class.getName(),
            MediaVolumeMutedHistoryViewModel.class.getName(), NotificationBlockedHistoryViewModel.class.getName(),
            NotificationMutedHistoryViewModel.class.getName(), RingerModeHistoryViewModel.class.getName(),
            SampleHistoryViewModel.class.getName(), WakeupViewModel.class.getName(), SettingChangeHistoryViewModel.class.getName(),
            SoundPlayedHistoryViewModel.class.getName(), ToastHistoryViewModel.class.getName(), VibrationHistoryViewModel.class.getName()};

    /**
     * Builds a new HashMap on every call from two parallel arrays, so position i in KEYS must name
     * the class that providers[i] builds. For example, KEYS[10] is WakeupViewModel's name and
     * providers[10] is switchingProvider10, whose get() runs case 10 and returns a
     * WakeupViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Lists the providers in numeric order, not in field declaration order, so that the array
        // lines up with KEYS.
        ViewModelSwitchingProvider[] providers = {switchingProvider0, switchingProvider1, switchingProvider2, switchingProvider3,
                switchingProvider4, switchingProvider5, switchingProvider6, switchingProvider7, switchingProvider8,
                switchingProvider9, switchingProvider10, switchingProvider11, switchingProvider12, switchingProvider13,
                switchingProvider14};
        Map map = new HashMap();
        // The loop is bounded by KEYS.length. A sixteenth key would throw
        // ArrayIndexOutOfBoundsException at providers[15], while a sixteenth provider would simply
        // be left out of the map.
        for (int i = 0; i < KEYS.length; i++) {
            // The providers are stored as they are, not wrapped in a cache, so every get() through
            // this map builds a new view model.
            map.put(KEYS[i], providers[i]);
        }
        return map;
    }

    /** Hilt's view-model component builder: one component per view model, on its SavedStateHandle. */
    public static final class Builder implements ViewModelComponentBuilder {
        private final AppComponent singletonComponent;
        private final ActivityComponent retainedComponent;
        /**
         * Not final. It starts null and is replaced by each savedStateHandle(...) call, with the
         * last call winning, and build() reads whatever it holds at that point.
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Package-private, so only code in app.di can create a builder around these two
         * components.
         */
        Builder(AppComponent singletonComponent, ActivityComponent retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Returns this builder without storing the lifecycle, so the component built here
            // never holds a ViewModelLifecycle.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build() makes a new component, and with it fifteen new providers, even when
            // called again on the same builder. A handle that was never set is passed on as null.
            return new ViewModelCImpl(singletonComponent, retainedComponent, savedStateHandle);
        }
    }
}
