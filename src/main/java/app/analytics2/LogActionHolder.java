package app.analytics2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class LogActionHolder {
    public final int resourceId;
    // A suspend () -> Any? call (its JVM form): the status log reads the pair's value from it.
    public final Function1<? super Continuation<? super Object>, ?> action;

    public LogActionHolder(int resourceId, Function1<? super Continuation<? super Object>, ?> action) {
        this.resourceId = resourceId;
        this.action = action;
    }
}
