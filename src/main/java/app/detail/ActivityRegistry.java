package app.detail;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRegistry {
    public final ActivityStarter activity;
    public final Map activityMap;
    public final String simpleName;

    public ActivityRegistry(ActivityStarter activity, Map activityMap) {
        // Only activityMap is null-checked, so activity may be null. simpleName is always
        // "ActivityRegistry".
        Intrinsics.checkNotNullParameter(activityMap, "activityMap");
        this.activity = activity;
        this.activityMap = activityMap;
        this.simpleName = ActivityRegistry.class.getSimpleName();
    }

    /** The log tag the deep link screen writes under. */
    public String getTag() {
        return simpleName;
    }
}
