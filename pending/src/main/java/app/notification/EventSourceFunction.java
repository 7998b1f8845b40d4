package app.notification;

import com.bumptech.glide.f_2;

import app.data.events.ValneTroDBEvent;

import i8.j_2;
import i8.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import q3.c;

import wa.l_2;

public final class EventSourceFunction implements Function {
    public final int kind;
    public final f_2 owner;

    public EventSourceFunction(f_2 notificationConfig, int i) {
        this.kind = i;
        this.owner = notificationConfig;
    }

    @Override
    public final Object apply(Object obj) {
        f_2 notificationConfig;
        String str = "";
        // Case 0 finds the source package of an event. Any other kind finds a label taken from the
        // owner.
        switch (this.kind) {
            case 0:
                notificationConfig = this.owner;
                ValneTroDBEvent event = (ValneTroDBEvent) obj;
                j_2.f(notificationConfig, "this$0");
                j_2.f(event, "event");
                String extra = event.extra;
                if (extra != null) {
                    // Checked before the "Notification (" branch, so an extra with both markers
                    // resolves here.
                    if (l_2.C(extra, "(com.android.systemui)")) {
                        return "com.android.systemui";
                    }
                    if (l_2.C(extra, "(com.android.settings)")) {
                        return "com.android.settings";
                    }
                    if (l_2.C(extra, "Notification (")) {
                        int startIndex = l_2.H(extra, '(', 0, false, 6) + 1;
                        String substring = extra.substring(startIndex, l_2.H(extra, ')', 0, false, 6));
                        j_2.e(substring, "substring(...)");
                        Pattern compile = Pattern.compile(" ");
                        j_2.e(compile, "compile(...)");
                        l_2.O(0);
                        Matcher matcher = compile.matcher(substring);
                        List arrayList;
                        // Splits on every single space and keeps empty pieces. For example, "a b"
                        // gives ["a","b"] and "a  b" gives ["a","","b"].
                        if (!matcher.find()) {
                            arrayList = c.n(substring.toString());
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
                            q_2 namePattern = (q_2) notificationConfig.d;
                            namePattern.getClass();
                            j_2.f(charSequence, "input");
                            if (((Pattern) namePattern.e).matcher(charSequence).matches()) {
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
                j_2.f(notificationConfig, "this$0");
                j_2.f(event2, "event");
                String extra2 = event2.extra;
                if (extra2 != null) {
                    // Checked first, so a RingerMode extra gets that label even if other markers
                    // are present too.
                    if (l_2.C(extra2, "(RingerMode)")) {
                        return (String) notificationConfig.e;
                    }
                    if (l_2.C(extra2, "Notification (")) {
                        String str3 = event2.value;
                        Number intOrNull;
                        // A value that yields 49 gives ""; a missing or other value gives the
                        // notification label.
                        if (!(str3 == null || (intOrNull = l_2.U(str3)) == null || intOrNull.intValue() != 49)) {
                            return "";
                        }
                        return (String) notificationConfig.f;
                    } else if (l_2.C(extra2, "NotificationReminder")) {
                        return (String) notificationConfig.g;
                    } else {
                        if (l_2.C(extra2, "SmartAlertController")) {
                            str = (String) notificationConfig.h;
                        }
                    }
                }
                // "" when extra is null or matches no marker.
                return str;
        }
    }
}
