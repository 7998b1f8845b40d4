package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

public final class LogPreferenceStore {
    public final SharedPreferences prefs;
    public LogPreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The file name must stay the same for earlier stored
        // values to be read back.
        this.prefs = context.getSharedPreferences("ValneTroSALogging", 0);
    }
}
