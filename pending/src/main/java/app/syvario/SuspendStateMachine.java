/*
 * Carries the resume state of SharedRowSwitch.sync. When the coroutine resumes, invokeSuspend
 * records the incoming value and calls sync again with this same object. sync can then continue
 * from its saved label instead of starting over.
 */
package app.syvario;

import app.valnetro.settings.SharedRowSwitch;

import app.toast.saver.SaverState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
	public final SharedRowSwitch coroutine;
	public SharedRowSwitch flow;
	public SaverState result;
	public Object resultValue;
	public int labelBits;

	public SuspendStateMachine(SharedRowSwitch volumeSettingSync, ContinuationImpl completion) {
		super(completion);
		this.coroutine = volumeSettingSync;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.resultValue = value;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		return this.coroutine.sync(this);
	}
}
