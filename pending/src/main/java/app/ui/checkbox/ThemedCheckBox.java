/*
 * Gives a checkbox a tint built from the theme's activated, on-surface and surface colors when
 * material theme colors are switched on. The tint is built on first use and cached in tintList.
 * setUseMaterialThemeColors installs or clears it, and onAttachedToWindow installs it again when
 * the flag is set but the button has no tint.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.samsung.android.app.goodcatch.R;

import n.d0_2;

import n8.c0_2;

public final class ThemedCheckBox extends d0_2 {
    /**
     * Rows are enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked. The color
     * array built for the tint must keep this same order, one color per row.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Builds the tint once: each state's color is layered over the surface color with its own alpha.
    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use, so later theme changes do not reach an existing instance.
        if (this.tintList == null) {
            int colorControlActivated = c0_2.A(this, R.attr.colorControlActivated);
            int colorOnSurface = c0_2.A(this, R.attr.colorOnSurface);
            int colorSurface = c0_2.A(this, R.attr.colorSurface);
            this.tintList = new ColorStateList(CHECKED_STATES, new int[]{c0_2.P(colorSurface, 1.0f, colorControlActivated), c0_2.P(colorSurface, 0.54f, colorOnSurface), c0_2.P(colorSurface, 0.38f, colorOnSurface), c0_2.P(colorSurface, 0.38f, colorOnSurface)});
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only fills in a missing tint; a tint set elsewhere is kept.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
