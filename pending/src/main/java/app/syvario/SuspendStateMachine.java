package app.syvario;

import app.valnetro.settings.SharedRowSwitch;

import app.toast.saver.SaverState;

public final class SuspendStateMachine extends a8.c {
	public final SharedRowSwitch coroutine;
	public SharedRowSwitch flow;
	public SaverState result;
	public Object resultValue;
	public int labelBits;

	public SuspendStateMachine(SharedRowSwitch volumeSettingSync, a8.c completion) {
		super(completion);
		this.coroutine = volumeSettingSync;
	}

	/**
	 * On resumption, stores the result for sync to read, then calls sync again with this same
	 * object so it continues from its saved state.
	 */
	@Override
	public final Object k(Object obj) {
		this.resultValue = obj;
		// sign bit marks the state machine as resumed
		this.labelBits |= Integer.MIN_VALUE;
		return this.coroutine.sync(this);
	}
}
