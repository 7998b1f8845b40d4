/*
 * Draws a tab indicator as a horizontal row of round dots, but only while the view is pressed or
 * selected and its background is a ColorDrawable. The constructor sizes each dot and each gap at
 * 2.5dp and sets up an anti-aliased paint. a(int) gives that paint its color, and a() hides the
 * view by zeroing its alpha. onDraw fits as many dots as the width allows, then spreads the
 * leftover pixels over the gaps so the row spans the width.
 */
package android.support.design.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class SeslTabDotLineIndicator extends u {

    private int dotSpacing = 2;
    private int dotWidth = 1;

    private Paint dotPaint;
    private final float minSize;

    private int lastWidth;

    private float scaleRatio;

    public SeslTabDotLineIndicator(Context context) {
        this(context, null);
    }

    public SeslTabDotLineIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeslTabDotLineIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeslTabDotLineIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Diameter and gap are both 2.5dp, cut to whole pixels (7 px at density 3), and they
        // replace the field defaults.
        this.dotWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, context.getResources().getDisplayMetrics());
        this.dotSpacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, context.getResources().getDisplayMetrics());
        this.dotPaint = new Paint();
        this.dotPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        this.minSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()
        );

    }

    // Hides the indicator.
    @Override
    public final void a() {
        setAlpha(0f);
    }

    // Applies the indicator color.
    @Override
    final void a(int color) {
        this.dotPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.lastWidth != getWidth() || this.lastWidth == 0) {
            this.lastWidth = getWidth();
            if (lastWidth <= 0) {
                this.scaleRatio = 0.9f;
            } else {
                this.scaleRatio = (lastWidth - this.minSize) / lastWidth;
            }
        }

        if ((isPressed() || isSelected()) && getBackground() instanceof ColorDrawable) {
            int width = getWidth();
            int height = getHeight();
            int dotCount = 1;
            // Counts how many dots fit after the first, each taking one gap plus one diameter:
            // width 100, dot 7 and gap 7 give (100 - 7) / 14 = 6, so 7 dots. A width below one dot
            // still gives 1 dot, since Java division rounds toward zero.
            int i = (width - this.dotWidth) / (this.dotSpacing + this.dotWidth);
            dotCount += i;
            int dotCountMinus1 = dotCount - 1;
            int realxOffset = (int) ((this.dotWidth / 2f) + 0.5f);
            // Pixels left over after the dots and minimal gaps: 100 - 7 - 14 * 6 = 9, minus one
            // for an odd diameter, so 8.
            i = width - this.dotWidth - (this.dotSpacing + this.dotWidth) * dotCountMinus1;
            if ((this.dotWidth % 2) != 0) {
                i -= 1;
            }
            int j = 0;
            // Spread the leftover pixels over the gaps between the dots.
            int remainder = i;
            // Every gap grows by remainder / gaps (8 / 6 = 1). From here dotCountMinus1 holds how
            // many leading gaps take one extra pixel (8 % 6 = 2). With a single dot, both stay 0.
            i = (dotCountMinus1 > 0) ? remainder / dotCountMinus1 : j;
            dotCountMinus1 = (dotCountMinus1 > 0) ? remainder % dotCountMinus1 : j;
            for (int nDot = 0; nDot < dotCount; nDot++) {
                // In the example the centers land at 4, 20, 36, 51, 66, 81 and 96, so the last dot
                // ends at 99.5.
                canvas.drawCircle(realxOffset + j, height / 2,
                        this.dotWidth / 2f, this.dotPaint);
                j = j + this.dotWidth + this.dotSpacing + i;
                if (nDot < dotCountMinus1) {
                    j += 1;
                }
            }
        }
    }
}
