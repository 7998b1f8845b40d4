package app.historylist;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds one config, set at construction and never replaced.
 */
public final class ViewConfigHolder {

	public final AppCompatActivity config;

	public ViewConfigHolder(AppCompatActivity config) {
		this.config = config;
	}
}
