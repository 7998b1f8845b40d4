package app.valnetro.settings;

public final class ObserveContinuation extends a8.c {
    public Object value;
    public int state;
    public final TransformCollector collector;

    public ObserveContinuation(TransformCollector collector, y7.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object k(Object obj) {
        // Stores the value, sets the sign bit of state, and re-enters emit with a null argument.
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
