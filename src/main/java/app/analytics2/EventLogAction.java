package app.analytics2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The kind field picks the branch in invoke; both shared instances pass an arity of 1.
 */
public final class EventLogAction extends Lambda implements Function1 {
    public static final EventLogAction EVENT_LOG = new EventLogAction(1, 0);
    public static final EventLogAction EVENT_LOG_EXT = new EventLogAction(1, 1);

    public final int kind;

    public EventLogAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // Both builders add no extra properties to the event.
    @Override
    public final Object invoke(Object payload) {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
