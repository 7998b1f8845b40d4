package androidx.emoji2.text;

import android.content.Context;

/**
 * The app's context holder (not an emoji2 class): e is the Context, and b/c read and write an int
 * kept in a preference file of the key's own name.
 */
public final class m_2 {
    public final Context e;

    public m_2(Context context, int kind) {
        this(context, kind, false);
    }

    public m_2(Context context, int kind, boolean unused) {
        this.e = context;
    }

    public final int b(String key) {
        return e.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public final void c(String key, int value) {
        e.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
