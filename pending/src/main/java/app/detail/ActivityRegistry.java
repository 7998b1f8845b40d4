package app.detail;

import java.util.Map;

import jvm.Intrinsics;

public final class ActivityRegistry {
    public final Navigator activity;
    public final Map activityMap;
    public final String simpleName;

    public ActivityRegistry(Navigator activity, Map activityMap) {
        // Only activityMap is null-checked, so activity may be null. simpleName is always
        // "ActivityRegistry".
        Intrinsics.checkParameterNotNull(activityMap, "activityMap");
        this.activity = activity;
        this.activityMap = activityMap;
        this.simpleName = ActivityRegistry.class.getSimpleName();
    }
}
