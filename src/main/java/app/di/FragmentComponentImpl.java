package app.di;

import androidx.fragment.app.Fragment;

import app.analytics2.AnalyticsLogger;
import app.ui2.HiltBaseFragment;

import com.samsung.android.app.goodcatch.main.fragment.MainPreferenceFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's fragment component: injects the screens' fragments. */
public final class FragmentComponentImpl implements FragmentComponent, MainPreferenceFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;
    public final ActivityComponent retainedComponent;
    public final ActivityCImpl activityComponent;
    public final Fragment fragment;

    FragmentComponentImpl(ActivityCImpl activityComponent, Fragment fragment) {
        this.singletonComponent = activityComponent.singletonComponent;
        this.retainedComponent = activityComponent.retainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public void injectMainPreferenceFragment(HiltBaseFragment fragment) {
        ((MainPreferenceFragment) fragment).logger = (AnalyticsLogger) singletonComponent.analyticsLogger.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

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
