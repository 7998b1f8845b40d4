/*
 * Hands Hilt's component manager an AppComponent built around the stored Application, wrapped in a
 * ContextHolder.
 */
package supplier;

import android.app.Application;

import app.util.ContextHolder;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Builds the app's component for Hilt's ApplicationComponentManager, on the application context. */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Application application;

    public AppComponentSupplier(int kind, Application application) {
        this.application = application;
    }

    /**
     * Every call constructs a new AppComponent; this class keeps no reference to what it returns.
     */
    @Override
    public Object get() {
        return new AppComponent(new ContextHolder(application, 1));
    }
}
