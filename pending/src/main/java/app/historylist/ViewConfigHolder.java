package app.historylist;

import g.n_2;

/**
 * Holds one config, set at construction and never replaced.
 */
public final class ViewConfigHolder {

	public final n_2 config;

	public ViewConfigHolder(n_2 config) {
		this.config = config;
	}
}
