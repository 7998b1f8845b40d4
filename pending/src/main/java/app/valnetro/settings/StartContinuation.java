package app.valnetro.settings;

import app.toast.saver.SaverDispatcher;

public final class StartContinuation extends a8.c {
    public SharedRowSwitch feature;
    public SaverDispatcher dispatcher;
    public Object result;
    public int state;
    public final SharedRowSwitch owner;

    public StartContinuation(SharedRowSwitch owner, a8.c continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        // Stores the resumed value, sets the sign bit of state without clearing lower bits, and
        // re-enters start.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
