/*
 * Wraps a SwitchingProvider for one binding id in Dagger's DoubleCheck, which caches its first
 * get() result; each call to of() makes a separate cache.
 */
package app.di;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The singleton provider of one AppComponent binding, by its SwitchingProvider id.
 */
public final class SingletonProviders {
    private SingletonProviders() {
    }

    public static Provider of(AppComponent component, int id) {
        return DoubleCheck.provider(new SwitchingProvider(component, id));
    }
}
