package app.data.events;

public final class SuspendCallContinuation extends a8.c {
    public Object result;
    public int label;

    public SuspendCallContinuation(y7.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping label's lower bits. result is stored first so the
        // re-entered call can read it.
        this.label |= Integer.MIN_VALUE;
        return qa.d_2.m(null, null, this);
    }
}
