/*
 * Maps an item to a display string, with kind choosing the conversion and target supplying the
 * labels. Kind 0 turns a call-mode value from a ValneTroDBEvent into one of CallModeMapper's
 * labels. Kind 1 turns a ringer-mode value into a RingerModeMapper label. Any other kind formats a
 * LabeledItem's string resource through a ContextHolder's context. item and target must have the
 * types their kind expects, or apply fails with a ClassCastException.
 */
package app.mapping;

import app.util.ContextHolder;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Function;

import labels.LabeledItem;

import app.data.events.ValneTroDBEvent;
import callmode.CallModeMapper;
import ringermode.RingerModeMapper;

public final class StringMapper implements Function {
    public final int kind;
    public final Object target;

    public StringMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object item) {
        // Starts at 2 because the "2" cases only break and rely on this default; unmatched values
        // set -1.
        int index = 2;
        switch (kind) {
            case 0: {
                ValneTroDBEvent input = (ValneTroDBEvent) item;
                CallModeMapper labels = (CallModeMapper) this.target;
                // getClass() throws NullPointerException here when target is null, before any
                // mapping.
                labels.getClass();
                String value = input.value;
                // A null value maps to noModeLabel, not to the unknown-mode text.
                if (value == null) {
                    value = labels.noModeLabel;
                } else {
                    switch (value) {
                        case "0":
                            index = 0;
                            break;
                        case "1":
                            index = 1;
                            break;
                        case "2":
                            break;
                        case "3":
                            index = 3;
                            break;
                        case "4":
                            index = 4;
                            break;
                        case "5":
                            index = 5;
                            break;
                        case "6":
                            index = 6;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    value = switch (index) {
                        case 0 -> labels.modeLabel0;
                        case 1 -> labels.modeLabel1;
                        case 2 -> labels.modeLabel2;
                        case 3 -> labels.modeLabel3;
                        case 4 -> labels.modeLabel4;
                        case 5 -> labels.modeLabel5;
                        case 6 -> labels.modeLabel6;
                        // Unlisted values, such as "9", reach index -1 and are formatted into the
                        // unknown_mode string together with the raw value.
                        default -> labels.stringSource.context.getString(R.string.unknown_mode, input.value);
                    };
                }
                return value;
            }
            case 1: {
                ValneTroDBEvent input = (ValneTroDBEvent) item;
                RingerModeMapper labels = (RingerModeMapper) this.target;
                labels.getClass();
                String value = input.value;
                // unknownLabel is the result for a null value and for anything other than "0", "1"
                // or "2"; for example, "4" sets index -1, no case matches, and unknownLabel is
                // returned.
                String result = labels.unknownLabel;
                if (value != null) {
                    switch (value) {
                        case "0":
                            index = 0;
                            break;
                        case "1":
                            index = 1;
                            break;
                        case "2":
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        case 0:
                            result = labels.silentLabel;
                            break;
                        case 1:
                            result = labels.vibrateLabel;
                            break;
                        case 2:
                            result = labels.soundLabel;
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
                LabeledItem input = (LabeledItem) item;
                ContextHolder strings = (ContextHolder) this.target;
                strings.getClass();
                // The empty argument array formats labelRes with no substitutions.
                return strings.context.getString(input.labelRes, new Object[0]);
            }
        }
    }
}
