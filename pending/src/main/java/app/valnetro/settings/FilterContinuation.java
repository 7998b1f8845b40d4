package app.valnetro.settings;

import app.toast.saver.SaverDispatcher;

public final class FilterContinuation extends a8.c {
    public SharedRowSwitch feature;
    public SaverDispatcher dispatcher;
    public Object result;
    public int state;
    public final SharedRowSwitch owner;

    public FilterContinuation(SharedRowSwitch owner, a8.c continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object obj) {
        // Stores the resumed value, sets the sign bit of state while keeping its lower bits, and
        // re-enters query with false.
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.request(false, this);
    }
}
