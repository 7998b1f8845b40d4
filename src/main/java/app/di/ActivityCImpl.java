/*
 * Holds one activity's place in the Hilt graph: the app-wide singleton component, the retained
 * component that outlives configuration changes, and the activity itself. It injects the
 * activities that have members and builds the per-activity view model factory and fragment
 * component builders. Builder collects the activity and calls the constructor; every object
 * created later reads the shared components through the fields set here.
 */
package app.di;

import android.app.Activity;

import app.analytics2.AnalyticsLogger;

import base.BaseActivity;

import com.samsung.android.app.goodcatch.about.activity.AboutActivity;
import com.samsung.android.app.goodcatch.about.activity.AboutActivityInjector;
import com.samsung.android.app.goodcatch.search.activity.DeepLinkActivity;
import com.samsung.android.app.goodcatch.search.activity.DeepLinkActivityInjector;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Hilt's activity component: builds the activity's view models through Hilt's factory and the
 * fragment components of its screens.
 */
public final class ActivityCImpl implements dagger.hilt.android.components.ActivityComponent, MainActivityInjector, AboutActivityInjector, DeepLinkActivityInjector, di.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityComponent retainedComponent;
    public final Activity activity;

    ActivityCImpl(ActivityComponent retainedComponent, Activity activity) {
        // The singleton component is reached through the retained component, so both come from the
        // same graph.
        this.singletonComponent = retainedComponent.singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /** MainActivity has no injected members. */
    @Override
    public void injectMainActivity(BaseActivity activity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity activity) {
        // The logger comes from the singleton component's provider, which is read at injection
        // time.
        activity.logger = (AnalyticsLogger) singletonComponent.analyticsLogger.get();
    }

    /** The deep link screen has no injected members. */
    @Override
    public void injectDeepLinkActivity(DeepLinkActivity activity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the view model key set and a view model component builder into Hilt's factory.
        // Each call builds new ones.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
        // A new mutable set is built from ViewModelCImpl.KEYS on every call.
        return new HashSet<>(Arrays.asList(ViewModelCImpl.KEYS));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each builder gets both the singleton and the retained component, so view models are
        // built in the graph that survives configuration changes.
        return new ViewModelCImpl.Builder(singletonComponent, retainedComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder is given this component, so each fragment component can reach its activity
        // and view model factory.
        return new FragmentComponentImpl.Builder(this);
    }

    /**
     * activity() must be called before build(). Otherwise the component is built with a null
     * activity.
     */
    static final class Builder implements ActivityComponentBuilder {
        private final ActivityComponent retainedComponent;
        private Activity activity;

        Builder(ActivityComponent retainedComponent) {
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
            return new ActivityCImpl(retainedComponent, activity);
        }
    }
}
