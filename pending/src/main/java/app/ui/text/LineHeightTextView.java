/*
 * Text view that, after applying a text appearance, also applies a line height from that
 * appearance when the theme's textAppearanceLineHeightEnabled flag is on or absent. The size comes
 * from baseline_getLineHeight, which checks candidate attributes in order and follows theme
 * references.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.samsung.android.app.goodcatch.R;

import n.t0_2;

import bindings.BindingAdapters;

public final class LineHeightTextView extends t0_2 {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Returns the first non-negative dimension among attrs; theme attribute references are resolved first.
    public static int baseline_getLineHeight(Context context, TypedArray typedArray, int... attrs) {
        int result = -1;
        // The loop stops at the first non-negative size. -1 is the default for an unset value, so,
        // for example, a missing index 1 falls through to index 2.
        for (int i = 0; i < attrs.length && result < 0; i++) {
            int index = attrs[i];
            TypedValue value = new TypedValue();
            // For a theme attribute reference, value.data holds the referenced attribute, which is
            // looked up in the current theme.
            if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray styles = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                result = styles.getDimensionPixelSize(0, -1);
                styles.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (BindingAdapters.getThemeBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resid, d3.a_2.w);
            int size = baseline_getLineHeight(getContext(), typedArray, 1, 2);
            typedArray.recycle();
            // A negative result means neither attribute gave a size, and the line height is left
            // as it was.
            if (size >= 0) {
                setLineHeight(size);
            }
        }
    }
}
