package androidx.activity.result;

import app.di.AppComponent;
import app.di.SwitchingProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The app's own helper (not an activity-result class): the singleton provider of one AppComponent
 * binding, by its SwitchingProvider id.
 */
public final class c {
    private c() {
    }

    public static Provider m(AppComponent component, int id) {
        return DoubleCheck.provider(new SwitchingProvider(component, id));
    }
}
