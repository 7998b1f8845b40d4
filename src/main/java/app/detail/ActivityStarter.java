/*
 * Builds an explicit intent for the given activity class, with the link data as an extra, and
 * starts it from the stored context. The kind argument is not kept.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity that a deep link names, handing the link's data as the start intent's
 * EXTRA_NAME_ACTION.
 */
public final class ActivityStarter {
    public final Context context;

    public ActivityStarter(Context context, int kind) {
        this.context = context;
    }

    /** activity: the activity class, as the registry's map holds it. */
    public final void startActivity(Object activity, String data) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start an
        // activity. A value that is not a Class fails at this cast.
        Intent intent = new Intent(context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent.putExtra("EXTRA_NAME_ACTION", data));
    }
}
