package app.di;

import app.detail.TimeStringProvider;

/** Bindings of the fragment component taken from its activity. */
public final class ModuleProviders {
    public static TimeStringProvider provideActivityDependency(ActivityCImpl activityComponent) {
        return ActivityComponent.createTimeStringProvider(activityComponent.retainedComponent);
    }
}
