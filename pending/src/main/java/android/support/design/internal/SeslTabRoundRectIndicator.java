/*
 * Shows a tab indicator as a themed background drawable. The constructor picks the light or dark
 * subtab background from the theme's isLightTheme attribute and sets it on the view. a() hides the
 * view at once, and a(int) tints any background that is not a NinePatchDrawable, then hides the
 * view unless it is selected. A visibility change away from VISIBLE also hides an unselected
 * indicator.
 */
package android.support.design.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class SeslTabRoundRectIndicator extends u {

    private Drawable backgroundDrawable;

    public SeslTabRoundRectIndicator(Context context) {
        this(context, null);
    }

    public SeslTabRoundRectIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeslTabRoundRectIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeslTabRoundRectIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedValue isLightTheme = new TypedValue();
        getContext().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, isLightTheme, true);
        // If the attribute does not resolve, data stays 0 and the dark drawable is used; any
        // nonzero value counts as light.
        if (isLightTheme.data != 0) {
            this.backgroundDrawable =
                    getContext().getDrawable(android.support.design.e.sesl_tablayout_subtab_indicator_background);
        } else {
            this.backgroundDrawable =
                    getContext().getDrawable(android.support.design.e.sesl_tablayout_subtab_indicator_background_dark);
        }
        setBackground(this.backgroundDrawable);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE && !isSelected()) {
            a();
        }
    }

    // Hides the indicator immediately.
    @Override
    public final void a() {
        // A zero-length fade from 0 to 0 with fillAfter keeps the view transparent at the
        // animation layer. setAlpha(0) then zeroes the view's own alpha as well, so both layers
        // agree.
        AlphaAnimation fadeOut = new AlphaAnimation(0.0f, 0.0f);
        fadeOut.setDuration(0);
        fadeOut.setFillAfter(true);
        startAnimation(fadeOut);
        setAlpha(0f);
    }

    // Tints the background with the indicator color.
    @Override
    final void a(int color) {
        if (!(getBackground() instanceof NinePatchDrawable)) {
            getBackground().setTint(color);
            // Tinting alone never reveals an unselected indicator, because it is hidden right
            // after the tint.
            if (!isSelected()) {
                a();
            }
        }
    }
}
