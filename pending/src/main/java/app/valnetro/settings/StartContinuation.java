/*
 * Resumption point for SharedRowSwitch.start: invokeSuspend saves the delivered result, sets the
 * sign bit of state and calls start(this) again, so the suspended call picks up from the fields
 * kept here.
 */
package app.valnetro.settings;

import app.toast.saver.SaverDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public SharedRowSwitch feature;
    public SaverDispatcher dispatcher;
    public Object result;
    public int state;
    public final SharedRowSwitch owner;

    public StartContinuation(SharedRowSwitch owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
