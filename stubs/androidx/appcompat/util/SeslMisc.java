// Stand-in for SESL's SeslMisc (Samsung's appcompat fork, which no registry serves): isLightTheme.
package androidx.appcompat.util;

import android.content.Context;
import android.content.res.TypedArray;

public final class SeslMisc {
    private SeslMisc() {
    }

    public static boolean isLightTheme(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.isLightTheme});
        boolean light = a.getBoolean(0, true);
        a.recycle();
        return light;
    }
}
