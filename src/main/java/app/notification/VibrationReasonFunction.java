/*
 * Function that turns an event's numeric value into a localized vibration reason. A code found in
 * mapper.reasonsByCode gives that reason's label. Code 0, a null value or an empty value gives "".
 * An unknown code or non-numeric text gives the unknown-usage string with the raw value inserted.
 * For example, "abc" and an unmapped "7" both produce the unknown string, with "abc" and "7"
 * respectively.
 */
package app.notification;

import android.content.Context;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;

import app.data.events.ValneTroDBEvent;
import app.history.EventReason;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.function.Function;

import kotlin.text.StringsKt;

import vibration.VibrationMapper;

public final class VibrationReasonFunction implements Function {
    public final ContextHolder contextHolder;
    public final VibrationMapper mapper;

    public VibrationReasonFunction(ContextHolder contextHolder, VibrationMapper mapper) {
        this.contextHolder = contextHolder;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object item) {
        ValneTroDBEvent event = (ValneTroDBEvent) item;
        // The mapper is checked even though only its map is used; a null mapper or event throws
        // here.
        Intrinsics.checkNotNullParameter(this.mapper, "this$0");
        Intrinsics.checkNotNullParameter(event, "event");
        String value = event.value;
        if (value != null) {
            Number intOrNull = StringsKt.toIntOrNull(value);
            Context context = this.contextHolder.context;
            if (intOrNull != null) {
                int key = intOrNull.intValue();
                if (key != 0) {
                    // The int key is boxed to Integer for the lookup. A missing code gives null
                    // and falls through to the unknown-reason text.
                    EventReason reason = (EventReason) ((HashMap) this.mapper.reasonsByCode).get(key);
                    if (reason != null) {
                        // Formats the reason's label resource with an empty argument array.
                        return context.getString(reason.getLabelRes(), new Object[0]);
                    }
                } else {
                    return "";
                }
            }
            // Guards against an empty value so "" is returned instead of a formatted unknown
            // string.
            if (value.length() > 0) {
                return context.getString(R.string.vibration_reason_usage_unknown_with_reason, value);
            }
        }
        return "";
    }
}
