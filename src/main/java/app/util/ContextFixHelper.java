package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** Whether Hilt's fragment getContext fix is disabled for the app (Hilt's FragmentGetContextFix). */
public final class ContextFixHelper {
    public static boolean isContextAvailable(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
