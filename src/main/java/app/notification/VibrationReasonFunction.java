package app.notification;

import android.content.Context;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;

import app.data.events.ValneTroDBEvent;
import app.history.EventCounter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.function.Function;

import kotlin.text.StringsKt;

import vibration.VibrationMapper;

/**
 * Turns an event's value into a readable vibration reason, or "" when there is none.
 */
public final class VibrationReasonFunction implements Function {
    public final ContextHolder holder;
    public final VibrationMapper owner;

    public VibrationReasonFunction(ContextHolder resources, VibrationMapper config) {
        this.holder = resources;
        this.owner = config;
    }

    @Override
    public final Object apply(Object obj) {
        ContextHolder resources = this.holder;
        VibrationMapper config = this.owner;
        ValneTroDBEvent event = (ValneTroDBEvent) obj;
        Intrinsics.checkNotNullParameter(config, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        String value = event.value;
        if (value != null) {
            Number intOrNull = StringsKt.toIntOrNull(value);
            Context context = resources.context;
            if (intOrNull != null) {
                int key = intOrNull.intValue();
                // Key 0 always gives "", even if the map holds it.
                if ((key != 0)) {
                    // The int is boxed to Integer for the lookup, so map keys must be Integer.
                    EventCounter stringId = (EventCounter) ((HashMap) config.reasonsByCode).get(key);
                    if (stringId != null) {
                        return context.getString(stringId.getNewCount(), new Object[0]);
                    }
                } else {
                    return "";
                }
            }
            // Unmapped or non-numeric values show the raw text inside the unknown-reason string.
            // An empty value gives "".
            if (value.length() > 0) {
                return context.getString(R.string.vibration_reason_usage_unknown_with_reason, new Object[]{value});
            }
        }
        return "";
    }
}
