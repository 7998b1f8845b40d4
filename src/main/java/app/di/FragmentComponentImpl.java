/*
 * Injects one fragment, using the graph of its activity component, from which the singleton and
 * retained components are copied. It chooses what to inject by the fragment's runtime type. It
 * also builds history list adapters and a lazy holder for the host activity, and it delegates view
 * model factories to the activity component. Builder collects the fragment before build().
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.fragment.InjectComponent;
import app.historylist.HistoryAdapter;
import app.historylist.ActivityHolder;

import app.analytics2.AnalyticsLogger;
import app.ui2.HiltPreferenceFragment;
import app.ui2.MainSwitchFragment;
import app.valnetro.help.HelpSettingInfoFragment;

import base.BaseFragment;

import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Hilt's fragment component: injects the screens' fragments. */
public final class FragmentComponentImpl implements FragmentComponent, MainPreferenceFragmentInjector, MainSwitchFragmentInjector, InjectComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityComponent retainedComponent;
    public final ActivityCImpl activityComponent;
    public final Fragment fragment;
    /** The screen's host activity, one per fragment component (the history screens' dialogs use it). */
    public final Provider<ActivityHolder> activityHolderProvider;

    FragmentComponentImpl(ActivityCImpl activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        // The holder is made on the first get and reused; the cast throws ClassCastException when
        // the host activity is not an AppCompatActivity.
        this.activityHolderProvider = DoubleCheck.provider(() -> new ActivityHolder((AppCompatActivity) activityComponent.activity));
    }

    /** A history screen's list adapter. */
    public HistoryAdapter historyViewAdapter() {
        // Each call makes a new adapter, with its time string provider built from the activity
        // component by ModuleProviders.
        return new HistoryAdapter(ModuleProviders.provideTimeStringProvider(activityComponent));
    }

    @Override
    public void injectMainPreferenceFragment(HiltPreferenceFragment fragment) {
        ((MainPreferenceFragment) fragment).logger = (AnalyticsLogger) singletonComponent.analyticsLogger.get();
    }

    @Override
    public void injectMainSwitchFragment(BaseFragment fragment) {
        // The help screen gets its tracked keys and no logger; it returns early, before the cast
        // below.
        if (fragment instanceof HelpSettingInfoFragment) {
            ((HelpSettingInfoFragment) fragment).trackedKeys = singletonComponent.createTrackedKeys();
            return;
        }
        ((MainSwitchFragment) fragment).logger = (AnalyticsLogger) singletonComponent.analyticsLogger.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity component, so fragments use the same view model keys and
        // builders as their activity.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * fragment() must be called before build(). Otherwise the component holds a null fragment.
     */
    static final class Builder implements FragmentComponentBuilder {
        private final ActivityCImpl activityComponent;
        private Fragment fragment;

        Builder(ActivityCImpl activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponentImpl(activityComponent, fragment);
        }
    }
}
