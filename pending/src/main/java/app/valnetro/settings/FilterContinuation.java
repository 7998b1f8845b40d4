/*
 * Resumption point for SharedRowSwitch.request: invokeSuspend saves the delivered result, sets the
 * sign bit of state and calls request(false, this) again, so the pending call continues from the
 * fields kept here.
 */
package app.valnetro.settings;

import app.toast.saver.SaverDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
    public SharedRowSwitch feature;
    public SaverDispatcher dispatcher;
    public Object result;
    public int state;
    public final SharedRowSwitch owner;

    public FilterContinuation(SharedRowSwitch owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.request(false, this);
    }
}
