package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

public final class LogPreferenceStore {
    public final SharedPreferences prefs;
    public LogPreferenceStore(Context context) {
        // The file name must stay the same for earlier stored values to be read back.
        this.prefs = context.getSharedPreferences("ValneTroSALogging", Context.MODE_PRIVATE);
    }
}
