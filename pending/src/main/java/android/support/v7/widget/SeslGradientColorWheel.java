/*
 * Draws a circular hue and saturation picker and maps between screen points and colour. Touches
 * move a cursor, clamp it to the rim and pass the derived hue and saturation to listener, while
 * moveCursorToColor maps a colour back to a cursor point. Both directions share center and radius,
 * which are fixed in the constructor.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

class SeslGradientColorWheel extends View {

    ic listener;

    private final Context context;
    private final Resources resources;

    /**
     * Hues are listed in descending order because the sweep runs clockwise on screen, so the
     * counterclockwise angle from the right equals the hue, as onTouchEvent and moveCursorToColor
     * assume.
     */
    private final int[] hueColors = {
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000
    };

    private int radius;
    private float cursorX;
    private float cursorY;
    private int center;
    private final int cursorSize;
    private final int wheelPadding;

    private Paint huePaint;
    private Paint saturationPaint;
    private Paint cursorPaint;
    private Paint strokePaint;
    private Drawable cursorDrawable;

    /**
     * Construct a new SeslGradientColorWheel
     */
    public SeslGradientColorWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.resources = context.getResources();
        cursorSize = resources.getDimensionPixelSize(android.support.v7.b.e.sesl_color_picker_gradient_wheel_cursor_paint_size);
        // Padding is the cursor diameter plus its outer stroke on both sides, so half of it keeps
        // a cursor centred on the rim inside the view.
        wheelPadding = resources.getDimensionPixelSize(android.support.v7.b.e.sesl_color_picker_gradient_wheel_cursor_paint_size)
                + resources.getDimensionPixelSize(android.support.v7.b.e.sesl_color_picker_gradient_wheel_cursor_out_stroke_size)
                * 2;
        int size = resources.getDimensionPixelSize(android.support.v7.b.e.sesl_color_picker_gradient_wheel_size) + wheelPadding;

        center = size / 2;
        // Example: wheel size 300 and padding 20 give size 320, center 160 and radius 150.
        radius = center - (wheelPadding / 2);

        SweepGradient hueGradient = new SweepGradient(center, center, hueColors, null);

        huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        huePaint.setShader(hueGradient);
        huePaint.setStyle(Paint.Style.FILL);

        // Opaque white at the center fades to transparent at the rim, so over the hues saturation
        // rises from 0 at the center to 1 at the edge.
        RadialGradient saturationF = new RadialGradient(center, center, radius, 0xFFFFFFFF, 0x00000000,
                Shader.TileMode.CLAMP);

        saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        saturationPaint.setShader(saturationF);

        cursorPaint = new Paint();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(resources.getColor(SeslColorPicker.lightTheme ?
                android.support.v7.b.d.sesl_color_picker_stroke_color_light : android.support.v7.b.d.sesl_action_bar_background_color_dark));

        // Wheel cursor drawable
        cursorDrawable = resources.getDrawable(android.support.v7.b.f.sesl_color_picker_gradient_wheel_cursor);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHit = false;

        final float x = event.getX() - center;
        final float y = event.getY() - center;
        float distance = (float) Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // center is larger than radius by half the padding, so a press in that margin is
                // accepted and clamped to the rim. Returning false outside it refuses the whole
                // gesture.
                if (distance > center) {
                    return isHit;
                }
                playSoundEffect(SoundEffectConstants.CLICK);
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parent = getParent();

                if (parent != null) {
                    // Stops a scrolling parent from taking over the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        cursorX = event.getX();
        cursorY = event.getY();

        // Projects an outside point onto the rim: with radius 150, a touch 200 px right of center
        // ends 150 px right.
        if (distance > radius) {
            cursorX = center + (radius * (cursorX - center) / distance);
            cursorY = center + (radius * (cursorY - center) / distance);
        }

        if (listener != null) {
            // y is flipped so angles grow counterclockwise. A cursor straight above center gives
            // atan2(-r, 0) = -90 degrees, so hue 90.
            float hue = (float) (Math.atan2(cursorY - center, center - cursorX) * 180 / Math.PI) + 180;
            // distance is the unclamped touch distance, so the min caps points past the rim at 1.
            float sat = Math.min(distance / radius, 1f);

            listener.a(hue, sat);
        } else {
            Log.d("SeslGradientColorWheel", "Listener is not set.");
        }

        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the stroke for wheel
        canvas.drawCircle(center, center, radius, strokePaint);
        canvas.drawCircle(center, center, radius, huePaint);
        canvas.drawCircle(center, center, radius, saturationPaint);

        // Draw the wheel cursor
        canvas.drawCircle(cursorX, cursorY, cursorSize / 2f, cursorPaint);
        cursorDrawable.setBounds((int) cursorX - (cursorSize / 2), (int) cursorY - (cursorSize / 2),
                (int) cursorX + (cursorSize / 2), (int) cursorY + (cursorSize / 2));
        cursorDrawable.draw(canvas);
    }

    /**
     * Move the cursor to fit new hue and saturation
     */
    final void moveCursorToColor(int newColor) {
        // Only hue and saturation are read, so brightness never moves the cursor.
        float[] newHSV = new float[3];
        Color.colorToHSV(newColor, newHSV);
        float hue = newHSV[0];
        float sat = newHSV[1];

        double newX = hue * Math.PI / 180.0;

        float newY = sat * radius;
        // Inverse of the touch mapping, truncated to whole pixels. Hue 90, saturation 0.5, radius
        // 150 and center 160 give (160, 85).
        cursorX = (int) (center + newY * Math.cos(newX));
        cursorY = (int) (center - newY * Math.sin(newX));

        invalidate();
    }

    /**
     * Set the cursor color
     */
    final void setCursorColor(int cursorColor) {
        cursorPaint.setColor(cursorColor);
    }
}
