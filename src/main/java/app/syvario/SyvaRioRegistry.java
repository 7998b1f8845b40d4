package app.syvario;

import app.util.ContextHolder;

import app.history.EventReason;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Labels SOUND_PLAYED history events through reasons keyed by their getCode() value.
 */
public final class SyvaRioRegistry implements FunctionFactory {

	public final ContextHolder contextHolder;
	public final HashMap reasonsById;

	public SyvaRioRegistry(ContextHolder contextHolder, EventReason[] reasons) {
		this.contextHolder = contextHolder;
		HashMap map = new HashMap();
		// Reasons sharing a getCode() key overwrite each other, so the last one in the array
		// wins.
		for (EventReason reason : reasons) {
			map.put(reason.getCode(), reason);
		}
		this.reasonsById = map;
	}

	@Override
	public final HistoryScenario getScenario() {
		return HistoryScenario.SOUND_PLAYED;
	}

	@Override
	public final Function getFirstExtraMapper() {
		// Kind 0 is the reason lookup; kind 1 below is the repeat-notification label.
		return new ReasonLabelFunction(this, 0);
	}

	@Override
	public final Function getSecondExtraMapper() {
		return new ReasonLabelFunction(this, 1);
	}
}
