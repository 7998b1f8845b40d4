package app.analytics2;

import i8.l_2;

import u7.o_2;

/**
 * The kind field picks the branch in p; both shared instances pass an arity of 1.
 */
public final class EventLogAction extends l_2 implements h8.b_2 {
    public static final EventLogAction EVENT_LOG = new EventLogAction(1, 0);
    public static final EventLogAction EVENT_LOG_EXT = new EventLogAction(1, 1);

    public final int kind;

    public EventLogAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    // Both builders add no extra properties to the event.
    @Override
    public final Object p(Object obj) {
        switch (kind) {
            case 0:
                return o_2.a;
            default:
                return o_2.a;
        }
    }
}
