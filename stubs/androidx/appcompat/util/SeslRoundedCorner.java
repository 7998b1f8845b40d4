// Stand-in for SESL's rounded-corner helper (Samsung's appcompat fork, which no registry serves):
// paints the chosen corners of bounds round, in the corner colour. Corner bits: 1 top left, 2 top
// right, 4 bottom left, 8 bottom right.
package androidx.appcompat.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class SeslRoundedCorner {
    public final Rect bounds = new Rect();
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int corners = 15;

    public SeslRoundedCorner(Context context) {
        radius = 26 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        paint.setColor(a.getColor(0, 0));
        a.recycle();
    }

    public void setRoundedCorners(int corners) {
        this.corners = corners;
    }

    public void setCornerColor(int corners, int color) {
        paint.setColor(color);
    }

    public void draw(Canvas canvas) {
        Path path = new Path();
        RectF r = new RectF(bounds);
        float d = 2 * radius;
        if ((corners & 1) != 0) corner(path, r.left, r.top, new RectF(r.left, r.top, r.left + d, r.top + d), 180);
        if ((corners & 2) != 0) corner(path, r.right, r.top, new RectF(r.right - d, r.top, r.right, r.top + d), 270);
        if ((corners & 4) != 0) corner(path, r.left, r.bottom, new RectF(r.left, r.bottom - d, r.left + d, r.bottom), 90);
        if ((corners & 8) != 0) corner(path, r.right, r.bottom, new RectF(r.right - d, r.bottom - d, r.right, r.bottom), 0);
        canvas.drawPath(path, paint);
    }

    // The area between the corner point and a quarter circle.
    private static void corner(Path path, float x, float y, RectF oval, float start) {
        path.moveTo(x, y);
        path.arcTo(oval, start, 90, false);
        path.close();
    }
}
