/*
 * Maps a ValneTroDBEvent to display text through its owner registry, choosing the mapping by kind.
 * Kind 0 turns the event value into a reason label. Any other kind turns the extra into its own
 * label or an empty string.
 */
package app.syvario;

import android.content.Context;

import app.data.events.ValneTroDBEvent;

import app.history.EventReason;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReasonLabelFunction implements Function {
	public final int kind;
	public final SyvaRioRegistry owner;

	public ReasonLabelFunction(SyvaRioRegistry owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object apply(Object item) {
		ValneTroDBEvent event = (ValneTroDBEvent) item;
		SyvaRioRegistry registry = this.owner;
		switch (this.kind) {
			case 0:
				Intrinsics.checkNotNullParameter(registry, "this$0");
				Intrinsics.checkNotNullParameter(event, "it");
				// Values with no registered reason, including a null value, fall through to the
				// unknown label below.
				EventReason reason = (EventReason) registry.reasonsById.get(event.value != null ? StringsKt.toIntOrNull(event.value) : null);
				Context context = registry.contextHolder.context;
				// A value that is not an integer, such as "12a", gives a null key and so the
				// unknown label showing "12a".
				return reason != null ? context.getString(reason.getLabelRes(), new Object[0]) : context.getString(R.string.common_unknown_with_value, event.value);
			default:
				Intrinsics.checkNotNullParameter(registry, "this$0");
				Intrinsics.checkNotNullParameter(event, "it");
				// Any other extra, null included, yields an empty string rather than null.
				return Intrinsics.areEqual(event.extra, "repeat_notification_alerts") ? registry.contextHolder.context.getString(R.string.sound_reason_extra_repeat_notification_alerts, new Object[0]) : "";
		}
	}
}
