/*
 * Immutable holder of one string resource id, set at construction.
 */
package labels;

/**
 * An item shown by the string resource it names.
 */
public final class LabeledItem {
    public final int labelRes;

    public LabeledItem(int labelRes) {
        this.labelRes = labelRes;
    }
}
