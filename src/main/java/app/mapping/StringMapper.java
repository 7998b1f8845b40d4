package app.mapping;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

import labels.LabeledItem;

import app.data.events.ValneTroDBEvent;
import callmode.CallModeMapper;
import ringermode.RingerModeMapper;

/**
 * Picks one of three conversions by kind. The target must have the type that kind casts to, or
 * apply throws ClassCastException.
 */
public final class StringMapper implements Function {
    public final int kind;
    public final Object target;

    public StringMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        // Starts at 2, so the "2" cases in both inner switches need no assignment.
        int i = 2;
        Object self = this.target;
        switch (kind) {
            case 0: {
                ValneTroDBEvent input = (ValneTroDBEvent) arg;
                CallModeMapper strs = (CallModeMapper) self;
                // Throws NullPointerException right here if target is null.
                strs.getClass();
                String str = input.value;
                // A null value maps to the no-mode label and skips the lookup.
                if (str == null) {
                    str = (String) strs.noModeLabel;
                } else {
                    switch (str) {
                        case "0":
                            i = 0;
                            break;
                        case "1":
                            i = 1;
                            break;
                        case "2":
                            break;
                        case "3":
                            i = 3;
                            break;
                        case "4":
                            i = 4;
                            break;
                        case "5":
                            i = 5;
                            break;
                        case "6":
                            i = 6;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    str = switch (i) {
                        case 0 -> (String) strs.modeLabel0;
                        case 1 -> (String) strs.modeLabel1;
                        case 2 -> (String) strs.modeLabel2;
                        case 3 -> (String) strs.modeLabel3;
                        case 4 -> (String) strs.modeLabel4;
                        case 5 -> (String) strs.modeLabel5;
                        case 6 -> (String) strs.modeLabel6;
                        // Any other value, such as "9", gets the unknown-mode text formatted with
                        // the raw value.
                        default -> ((ContextHolder) strs.stringSource).context.getString(R.string.unknown_mode, input.value);
                    };
                }
                return str;
            }
            case 1: {
                ValneTroDBEvent input = (ValneTroDBEvent) arg;
                RingerModeMapper strs = (RingerModeMapper) self;
                strs.getClass();
                String str = input.value;
                // A null or unrecognised value keeps this fallback; only "0", "1" and "2" replace
                // it.
                String result = (String) strs.unknownLabel;
                if (str != null) {
                    switch (str) {
                        case "0":
                            i = 0;
                            break;
                        case "1":
                            i = 1;
                            break;
                        case "2":
                            break;
                        default:
                            i =  -1;
                            break;
                    }
                    switch (i) {
                        case 0:
                            result = (String) strs.silentLabel;
                            break;
                        case 1:
                            result = (String) strs.vibrateLabel;
                            break;
                        case 2:
                            result = (String) strs.soundLabel;
                            break;
                        default:
                            break;
                    }
                }
                return result;
            }
            // Every kind other than 0 and 1 lands here and expects a LabeledItem with a
            // ContextHolder target.
            default: {
                LabeledItem input = (LabeledItem) arg;
                ContextHolder h = (ContextHolder) self;
                h.getClass();
                // Passes no format arguments, so the label resource is used without substitution.
                return h.context.getString(input.labelRes, new Object[0]);
            }
        }
    }
}
