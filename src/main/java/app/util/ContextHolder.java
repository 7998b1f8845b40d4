/*
 * Each key gets its own private SharedPreferences file named after the key, holding one int under
 * that same key; getInt returns 0 for a key never written.
 */
package app.util;

import android.content.Context;

/**
 * The app's context holder: context is the Context, and getInt/putInt read and write an int kept
 * in a preference file of the key's own name.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, int kind) {
        this(context, kind, false);
    }

    public ContextHolder(Context context, int kind, boolean unused) {
        this.context = context;
    }

    public final int getInt(String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public final void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a getInt right
        // after this sees the new value.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
