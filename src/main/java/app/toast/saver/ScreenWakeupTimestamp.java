package app.toast.saver;

import androidx.lifecycle.LiveData;

import java.sql.Timestamp;

/**
 * The time the last screen wake-up was done, as the screen wake-up history observes it.
 */
public final class ScreenWakeupTimestamp extends LiveData<Timestamp> {
}
