// Stand-in for SESL's subheader rounded corners (Samsung's appcompat fork, which no registry
// serves): rounds the corners of one row.
package androidx.appcompat.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class SeslSubheaderRoundedCorner extends SeslRoundedCorner {
    public SeslSubheaderRoundedCorner(Context context) {
        super(context);
    }

    public void setCorners(int corners) {
        setRoundedCorners(corners);
    }

    public void drawCorners(View view, Canvas canvas) {
        int y = Math.round(view.getTranslationY());
        bounds.set(view.getLeft(), view.getTop() + y, view.getRight(), view.getBottom() + y);
        draw(canvas);
    }
}
