/*
 * Seek bar that shows a colour's brightness. setBrightnessFromColor stores the colour at full
 * brightness as the second entry of colors, after black, and sets progress from the colour's HSV
 * value.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class SeslGradientColorSeekBar extends SeekBar {

    GradientDrawable gradientDrawable;
    final Context context;
    final Resources resources;
    int colors[] = new int[] {
            Color.BLACK,
            Color.WHITE
    };

    public SeslGradientColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.resources = context.getResources();
    }

    void setBrightnessFromColor(int color) {
        float[] hsv = new float[3];

        Color.colorToHSV(color, hsv);
        float brightness = hsv[2];
        hsv[2] = 1.0f;

        colors[1] = Color.HSVToColor(hsv);
        // Value is scaled to the bar's range, so max 100 and value 0.376 give progress 38.
        setProgress(Math.round(getMax() * brightness));
    }
}
