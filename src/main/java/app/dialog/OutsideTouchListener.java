/*
 * Touch listener for a dialog's view. Touches inside the content area pass on, and touches outside
 * it go to the dialog with ACTION_UP rewritten as ACTION_OUTSIDE. The content bounds are offset by
 * the top-left corner of the Rect given at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;

    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Offsets the content position by the stored corner. With left 100 and a content left of
        // 20 and width of 300, x runs from 120 up to 420.
        RectF bounds = new RectF(left + content.getLeft(),
                top + content.getTop(),
                left + content.getLeft() + content.getWidth(),
                top + content.getTop() + content.getHeight());

        if (bounds.contains(event.getX(), event.getY())) {
            return false;
        } else {
            // A copy is changed and then recycled, so the caller's event keeps its own action.
            // Only the up action is rewritten; other actions reach the dialog unchanged.
            MotionEvent outside = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                outside.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            v.performClick();
            boolean handled = dialog.onTouchEvent(outside);
            outside.recycle();
            return handled;
        }
    }
}
