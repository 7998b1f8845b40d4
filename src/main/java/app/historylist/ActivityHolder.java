/*
 * Gives fragments one object to reach the host AppCompatActivity through, for example to build a
 * dialog.
 */
package app.historylist;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the host activity, set at construction and never replaced.
 */
public final class ActivityHolder {

	public final AppCompatActivity activity;

	public ActivityHolder(AppCompatActivity activity) {
		this.activity = activity;
	}
}
