/*
 * Turns a ValneTroDBEvent into either a visibility flag or display text for its reason. The
 * event's value is parsed as an integer code and looked up in the resolver's reasonsByCode map.
 * When the extra text holds a dotted package or component name, the package's label from
 * packageInfoProvider is prefixed to the text through noti_reason_pkg_prefix.
 */
package app.history2;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import app.data.events.ValneTroDBEvent;
import app.history.EventReason;
import blocked.NotificationHistoryFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.samsung.android.app.goodcatch.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReasonTextFunction implements Function {
    public final int kind;
    public final NotificationHistoryFactory owner;

    public ReasonTextFunction(NotificationHistoryFactory resolver, int kind) {
        this.kind = kind;
        this.owner = resolver;
    }

    /**
     * Kind 0 returns whether the event's reason is visible, and false when no reason exists.
     * Other kinds build reason text. A null or unparsable value looks up a null key.
     */
    @Override
    public final Object apply(Object item) {
        NotificationHistoryFactory resolver = this.owner;
        Integer key = null;
        ValneTroDBEvent valneTroDBEvent = (ValneTroDBEvent) item;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(resolver, "this$0");
                Intrinsics.checkNotNullParameter(valneTroDBEvent, "it");
                String value = valneTroDBEvent.value;
                if (value != null) {
                    // Example: value "12" gives key 12, while "12a" gives null.
                    key = StringsKt.toIntOrNull(value);
                }
                EventReason reason = resolver.reasonsByCode.get(key);
                // A reason whose isVisible is false and a missing reason both yield false.
                return Boolean.valueOf(reason != null ? reason.isVisible() : false);
            default:
                Intrinsics.checkNotNullParameter(resolver, "this$0");
                Intrinsics.checkNotNullParameter(valneTroDBEvent, "it");
                String value2 = valneTroDBEvent.value;
                if (value2 != null) {
                    key = StringsKt.toIntOrNull(value2);
                }
                EventReason reason2 = resolver.reasonsByCode.get(key);
                Context context = resolver.contextHolder.context;
                // getLabelRes() is a string resource id. Without a reason, the raw value
                // is formatted into the unknown-reason text.
                String reasonText = reason2 == null ? context.getString(R.string.noti_reason_unknown, value2) : context.getString(reason2.getLabelRes(), new Object[0]);
                // Throws if getString returned null.
                Intrinsics.checkNotNull(reasonText);
                String extra = valneTroDBEvent.extra;
                // A null extra is treated as having no text, so no package prefix is added.
                String packageName = extra == null ? "" : extra;
                // Picks the first package (or component) name found in the extra text
                Matcher matcher = Pattern.compile("([a-zA-Z][a-zA-Z\\d_]*)(\\.[a-zA-Z][a-zA-Z\\d_]*)+(/([a-zA-Z][a-zA-Z\\d_]*)?(\\.[a-zA-Z][a-zA-Z\\d_]*)+)?").matcher(packageName);
                // The pattern needs at least two dot-joined identifiers, optionally followed by a
                // slash and a class part; e.g. in "from com.example.app/.MainActivity now" it
                // matches "com.example.app/.MainActivity".
                if (matcher.find()) {
                    packageName = matcher.group();
                    Intrinsics.checkNotNull(packageName);
                    // Only a component name is split; a plain package match is kept whole.
                    if (StringsKt.contains(packageName, '/', false)) {
                        String separator = "/";
                        int index = StringsKt.indexOf(packageName, separator, 0, false);
                        List parts;
                        if (index != -1) {
                            // Splits on every slash; e.g. "com.example.app/.MainActivity" gives
                            // "com.example.app" and ".MainActivity", and only the first part is
                            // kept.
                            ArrayList arrayList = new ArrayList(10);
                            parts = arrayList;
                            int start = 0;
                            do {
                                arrayList.add(packageName.subSequence(start, index).toString());
                                start = index + separator.length();
                                index = StringsKt.indexOf(packageName, separator, start, false);
                            } while (index != -1);
                            arrayList.add(packageName.subSequence(start, packageName.length()).toString());
                        } else {
                            parts = CollectionsKt.listOf(packageName);
                        }
                        packageName = (String) parts.get(0);
                    }
                }
                // If the regex found nothing, packageName still holds the full extra text, so any
                // non-empty extra is looked up as a package.
                if (!Intrinsics.areEqual(packageName, "")) {
                    // The prefix string is formatted with the package's label and placed before
                    // the reason text.
                    reasonText = context.getString(R.string.noti_reason_pkg_prefix, resolver.packageInfoProvider.getPackageInfo(packageName).label) + reasonText;
                }
                return reasonText;
        }
    }
}
