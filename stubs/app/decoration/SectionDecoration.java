// Stand-in for SESL's subheader rounded corners (androidx.appcompat.util.SeslSubheaderRoundedCorner,
// Samsung's appcompat fork, which no registry serves): rounds the corners of one row.
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class SectionDecoration extends RoundedCornerDecoration {
    public SectionDecoration(Context context) {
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
