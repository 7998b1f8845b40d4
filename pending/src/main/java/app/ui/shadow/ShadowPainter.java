/*
 * Holds the drawing objects for shadows: a reusable path, a transparent clearing paint, a shadow
 * paint set to the first of three black colors (built with alphas 68, 20 and 0), and dithered fill
 * paints for corners and edges. Gradient stops and color buffers are static, so every instance
 * shares them.
 */
package app.ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ColorUtils;

/**
 * Paints, colors and gradient buffers used to draw shadows.
 */
public final class ShadowPainter {
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();

    public final int startAlpha = ColorUtils.withAlpha(Color.BLACK, 68);
    public final int midAlpha = ColorUtils.withAlpha(Color.BLACK, 20);
    public final int endAlpha = ColorUtils.withAlpha(Color.BLACK, 0);

    public final Paint cornerPaint;
    public final Paint edgePaint;

    public static final float[] cornerStops = { 0f, 0.5f, 1f };
    public static final int[] cornerColors = new int[3];

    public static final float[] edgeStops = { 0f, 0f, 0.5f, 1f };
    public static final int[] edgeColors = new int[4];

    public ShadowPainter() {
        shadowPaint.setColor(startAlpha);
        clearPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        // Copies cornerPaint after its style is set, so edges also fill with dithering.
        edgePaint = new Paint(cornerPaint);
    }
}
