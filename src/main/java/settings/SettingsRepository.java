/*
 * Keeps the content resolver of the given context, a wake-up timestamp created together with the
 * repository, and a wake-up switch flag. The flag starts false and changes only through the setter
 * or a direct write to the public field.
 */
package settings;

import android.content.ContentResolver;
import android.content.Context;

import app.toast.saver.ScreenWakeupTimestamp;

/**
 * The screen wake-up settings: the resolver the wake-up switch is read through, the wake-up
 * timestamp, and the switch status last read.
 */
public final class SettingsRepository {
    public final ContentResolver contentResolver;
    public final ScreenWakeupTimestamp wakeupTimestamp = new ScreenWakeupTimestamp();
    public boolean wakeupUiSwitchStatus;

    public SettingsRepository(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    public final void setWakeupUiSwitchStatus(boolean status) {
        this.wakeupUiSwitchStatus = status;
    }
}
