package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.app.Application;

import app.analytics2.AnalyticsConfig;
import app.analytics2.AnalyticsLogger;
import app.analytics2.LogPreferenceStore;

import com.samsung.android.app.goodcatch.about.activity.AboutActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;

public class AboutTestApp extends Application implements GeneratedComponentManager<Object> {
    interface Root extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
    interface Retained extends ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
    interface Act extends ActivityComponent, AboutActivityInjector, dagger.hilt.internal.GeneratedComponent {}

    @Override
    public Object generatedComponent() {
        return (Root) () -> () -> (Retained) () -> new ActivityComponentBuilder() {
            @Override public ActivityComponentBuilder activity(Activity a) { return this; }
            @Override public ActivityComponent build() {
                return (Act) activity -> activity.logger = new AnalyticsLogger(activity, new AnalyticsConfig(), Collections.emptySet(), new LogPreferenceStore(activity));
            }
        };
    }
}
