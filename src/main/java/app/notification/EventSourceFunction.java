package app.notification;

import app.data.events.ValneTroDBEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vibration.VibrationMapper;

public final class EventSourceFunction implements Function {
    public final int kind;
    public final VibrationMapper owner;

    public EventSourceFunction(VibrationMapper notificationConfig, int i) {
        this.kind = i;
        this.owner = notificationConfig;
    }

    @Override
    public final Object apply(Object obj) {
        VibrationMapper notificationConfig;
        String str = "";
        // Case 0 finds the source package of an event. Any other kind finds a label taken from the
        // owner.
        switch (this.kind) {
            case 0:
                notificationConfig = this.owner;
                ValneTroDBEvent event = (ValneTroDBEvent) obj;
                Intrinsics.checkNotNullParameter(notificationConfig, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                String extra = event.extra;
                if (extra != null) {
                    // Checked before the "Notification (" branch, so an extra with both markers
                    // resolves here.
                    if (extra.contains("(com.android.systemui)")) {
                        return "com.android.systemui";
                    }
                    if (extra.contains("(com.android.settings)")) {
                        return "com.android.settings";
                    }
                    if (extra.contains("Notification (")) {
                        int startIndex = extra.indexOf('(') + 1;
                        String substring = extra.substring(startIndex, extra.indexOf(')'));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        Pattern compile = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        Matcher matcher = compile.matcher(substring);
                        List arrayList;
                        // Splits on every single space and keeps empty pieces. For example, "a b"
                        // gives ["a","b"] and "a  b" gives ["a","","b"].
                        if (!matcher.find()) {
                            arrayList = CollectionsKt.listOf(substring.toString());
                        } else {
                            ArrayList arrayList2 = new ArrayList(10);
                            int startIndex2 = 0;
                            do {
                                arrayList2.add(substring.subSequence(startIndex2, matcher.start()).toString());
                                startIndex2 = matcher.end();
                            } while (matcher.find());
                            arrayList2.add(substring.subSequence(startIndex2, substring.length()).toString());
                            arrayList = arrayList2;
                        }
                        // Only the first piece is tested against the owner's pattern. If it does
                        // not match, the event's package is used.
                        if (!arrayList.isEmpty()) {
                            CharSequence charSequence = (CharSequence) arrayList.get(0);
                            Pattern namePattern = notificationConfig.packageNamePattern;
                            namePattern.getClass();
                            Intrinsics.checkNotNullParameter(charSequence, "input");
                            if (namePattern.matcher(charSequence).matches()) {
                                return (String) arrayList.get(0);
                            }
                        }
                    }
                }
                str = event.packageName;
                // Never returns null; a missing package becomes "".
                return str != null ? str : "";
            default:
                notificationConfig = this.owner;
                ValneTroDBEvent event2 = (ValneTroDBEvent) obj;
                Intrinsics.checkNotNullParameter(notificationConfig, "this$0");
                Intrinsics.checkNotNullParameter(event2, "event");
                String extra2 = event2.extra;
                if (extra2 != null) {
                    // Checked first, so a RingerMode extra gets that label even if other markers
                    // are present too.
                    if (extra2.contains("(RingerMode)")) {
                        return (String) notificationConfig.ringerModeLabel;
                    }
                    if (extra2.contains("Notification (")) {
                        String str3 = event2.value;
                        Number intOrNull;
                        // A value that yields 49 gives ""; a missing or other value gives the
                        // notification label.
                        if (!(str3 == null || (intOrNull = StringsKt.toIntOrNull(str3)) == null || intOrNull.intValue() != 49)) {
                            return "";
                        }
                        return (String) notificationConfig.notificationLabel;
                    } else if (extra2.contains("NotificationReminder")) {
                        return (String) notificationConfig.notificationReminderLabel;
                    } else {
                        if (extra2.contains("SmartAlertController")) {
                            str = (String) notificationConfig.smartAlertLabel;
                        }
                    }
                }
                // "" when extra is null or matches no marker.
                return str;
        }
    }
}
