/*
 * Builds a time string provider for the fragment component from the activity component's retained
 * component, so it shares that component's package info provider.
 */
package app.di;

import app.detail.TimeStringProvider;

/** Bindings of the fragment component taken from its activity. */
public final class ModuleProviders {
    public static TimeStringProvider provideTimeStringProvider(ActivityCImpl activityComponent) {
        return ActivityComponent.createTimeStringProvider(activityComponent.retainedComponent);
    }
}
