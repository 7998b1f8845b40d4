package app.syvario;

import androidx.emoji2.text.m_2;

import app.history.EventCounter;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Labels SOUND_PLAYED history events through counters keyed by their getCount() value.
 */
public final class SyvaRioRegistry implements FunctionFactory {

	public final m_2 context;
	public final HashMap reasonsById;

	public SyvaRioRegistry(m_2 context, EventCounter[] counters) {
		this.context = context;
		HashMap map = new HashMap();
		// Counters sharing a getCount() key overwrite each other, so the last one in the array
		// wins.
		for (EventCounter reason : counters) {
			map.put(reason.getCount(), reason);
		}
		this.reasonsById = map;
	}

	@Override // app.history.FunctionFactory
	public final HistoryScenario getDatabase() {
		return HistoryScenario.SOUND_PLAYED;
	}

	@Override // app.history.FunctionFactory
	public final Function getCategoryMapper() {
		// Kind 0 is the reason lookup; kind 1 below is the repeat-notification label.
		return new ReasonLabelFunction(this, 0);
	}

	@Override // app.history.FunctionFactory
	public final Function getDateMapper() {
		return new ReasonLabelFunction(this, 1);
	}
}
