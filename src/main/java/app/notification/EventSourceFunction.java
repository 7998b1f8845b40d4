/*
 * Function that turns a ValneTroDBEvent into a string, chosen by kind. Kind 0 works out the
 * package that caused the event. Any other kind returns one of the VibrationMapper's labels. Both
 * branches inspect the event's extra text for fixed markers and fall back when none match.
 */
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

    public EventSourceFunction(VibrationMapper mapper, int kind) {
        this.kind = kind;
        this.owner = mapper;
    }

    @Override
    public final Object apply(Object item) {
        VibrationMapper mapper;
        // Empty default, returned by the label branch when extra is null or matches no marker.
        String result = "";
        switch (this.kind) {
            case 0:
                mapper = this.owner;
                ValneTroDBEvent event = (ValneTroDBEvent) item;
                // These checks throw if the mapper or the event is null, so a null item fails here
                // rather than later.
                Intrinsics.checkNotNullParameter(mapper, "this$0");
                Intrinsics.checkNotNullParameter(event, "event");
                String extra = event.extra;
                if (extra != null) {
                    // The two system packages are recognised by their exact parenthesised form
                    // before any general parsing.
                    if (extra.contains("(com.android.systemui)")) {
                        return "com.android.systemui";
                    }
                    if (extra.contains("(com.android.settings)")) {
                        return "com.android.settings";
                    }
                    if (extra.contains("Notification (")) {
                        // Takes the text between the first '(' and the first ')' in the whole
                        // string, e.g. "Notification (pkg.name 7)" gives "pkg.name 7". This needs
                        // a ')' after the first '('; otherwise substring throws.
                        int startIndex = extra.indexOf('(') + 1;
                        String inParentheses = extra.substring(startIndex, extra.indexOf(')'));
                        Intrinsics.checkNotNullExpressionValue(inParentheses, "substring(...)");
                        // Splits on each single space in the same way as Kotlin's split, so
                        // consecutive spaces produce empty pieces.
                        Pattern space = Pattern.compile(" ");
                        Intrinsics.checkNotNullExpressionValue(space, "compile(...)");
                        Matcher matcher = space.matcher(inParentheses);
                        List pieces;
                        if (!matcher.find()) {
                            pieces = CollectionsKt.listOf(inParentheses);
                        } else {
                            ArrayList pieceList = new ArrayList(10);
                            int pieceStart = 0;
                            do {
                                // Each piece runs from the end of the previous space to the start
                                // of the next one.
                                pieceList.add(inParentheses.subSequence(pieceStart, matcher.start()).toString());
                                pieceStart = matcher.end();
                            } while (matcher.find());
                            // The text after the last space is added as the final piece; "pkg.name
                            // 7" yields ["pkg.name", "7"].
                            pieceList.add(inParentheses.subSequence(pieceStart, inParentheses.length()).toString());
                            pieces = pieceList;
                        }
                        if (!pieces.isEmpty()) {
                            CharSequence firstPiece = (CharSequence) pieces.get(0);
                            Pattern namePattern = mapper.packageNamePattern;
                            namePattern.getClass();
                            Intrinsics.checkNotNullParameter(firstPiece, "input");
                            // The first piece is used only if it wholly matches
                            // packageNamePattern; otherwise control falls through to the event's
                            // own packageName.
                            if (namePattern.matcher(firstPiece).matches()) {
                                return (String) pieces.get(0);
                            }
                        }
                    }
                }
                result = event.packageName;
                // A null packageName becomes "", so this branch never returns null.
                return result != null ? result : "";
            default:
                mapper = this.owner;
                ValneTroDBEvent event2 = (ValneTroDBEvent) item;
                Intrinsics.checkNotNullParameter(mapper, "this$0");
                Intrinsics.checkNotNullParameter(event2, "event");
                String extra2 = event2.extra;
                if (extra2 != null) {
                    // The ringer-mode marker is checked first, so it wins over the other markers.
                    if (extra2.contains("(RingerMode)")) {
                        return mapper.ringerModeLabel;
                    }
                    if (extra2.contains("Notification (")) {
                        String value = event2.value;
                        Number intOrNull;
                        // Returns "" only when value parses to the integer 49. A null, non-numeric
                        // or other value gives the notification label.
                        if (!(value == null || (intOrNull = StringsKt.toIntOrNull(value)) == null || intOrNull.intValue() != 49)) {
                            return "";
                        }
                        return mapper.notificationLabel;
                    } else if (extra2.contains("NotificationReminder")) {
                        return mapper.notificationReminderLabel;
                    } else {
                        if (extra2.contains("SmartAlertController")) {
                            result = mapper.smartAlertLabel;
                        }
                    }
                }
                return result;
        }
    }
}
