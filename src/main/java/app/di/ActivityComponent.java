/*
 * Lives as long as an activity's retained scope: it holds the singleton component, the retained
 * lifecycle that Hilt reports through getActivityRetainedLifecycle, and one lazily made
 * PackageInfoProvider. Activity components are built from it, and createTimeStringProvider pairs a
 * new TimeHelper with that shared provider.
 */
package app.di;

import app.detail.PackageInfoProvider;
import app.detail.TimeStringProvider;
import app.time.TimeHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Hilt's retained-activity component: kept across configuration changes with the activity's
 * view models; holds the package info of the screens.
 */
public final class ActivityComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponent singletonComponent;
    /**
     * One lifecycle per retained component, handed out unchanged on every call.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
    public final Provider packageInfoProvider;

    public ActivityComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes the lambda: the PackageInfoProvider is made on the first get, with
        // the app context and the IO and main dispatchers, then reused for this component's
        // lifetime.
        this.packageInfoProvider = DoubleCheck.provider(() -> new PackageInfoProvider(singletonComponent.module.context,
                (CoroutineDispatcher) singletonComponent.ioDispatcher.get(), (CoroutineDispatcher) singletonComponent.mainDispatcher.get()));
    }

    public PackageInfoProvider getPackageInfoProvider() {
        return (PackageInfoProvider) packageInfoProvider.get();
    }

    /**
     * A new TimeHelper is made on every call, but the package info provider is shared across calls
     * on the same component.
     */
    public static TimeStringProvider createTimeStringProvider(ActivityComponent component) {
        return new TimeStringProvider(new TimeHelper(component.singletonComponent.module.context), component.getPackageInfoProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every activity component is built around this retained component, so activities
        // recreated after a configuration change share its state.
        return new ActivityCImpl.Builder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
