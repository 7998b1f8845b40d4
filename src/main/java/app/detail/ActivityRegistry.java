package app.detail;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRegistry {
    public final ActivityStarter starter;
    public final Map activityMap;
    public final String simpleName;

    public ActivityRegistry(ActivityStarter starter, Map activityMap) {
        // Only activityMap is null-checked, so starter may be null. simpleName is always
        // "ActivityRegistry".
        Intrinsics.checkNotNullParameter(activityMap, "activityMap");
        this.starter = starter;
        this.activityMap = activityMap;
        this.simpleName = ActivityRegistry.class.getSimpleName();
    }

    /** The log tag the deep link screen writes under. */
    public String getTag() {
        return simpleName;
    }
}
