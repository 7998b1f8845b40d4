/*
 * Positions and scrolls a content view that sits under an AppBarLayout sibling. layoutChild finds
 * the app bar among the child's CoordinatorLayout dependencies and caches it. It then places the
 * child starting at the bar's height, extended 75 px at the bottom. The nested-scroll callbacks
 * accept every nested scroll. Pre-scroll handles positive dy, and onNestedScroll handles negative
 * unconsumed dy. Both move the child's own offset through HeaderBehavior.scroll, bounded by minus
 * the cached bar height and 0. The consumed amount comes from setHeaderTopBottomOffset. The offset
 * bounds depend on a layout pass having cached the bar.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public class SeslBlurScrollingBehavior<T extends View> extends HeaderBehavior<T> {
    /**
     * Scratch rectangles reused by each layoutChild call: the frame the child may occupy, and the
     * gravity-placed result inside it.
     */
    final Rect childBounds = new Rect();
    final Rect outBounds = new Rect();

    private AppBarLayout appBarLayout;

    public SeslBlurScrollingBehavior() {
        super();
    }

    public SeslBlurScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives -1 until a layout pass has cached an app bar.
     */
    private int getAppBarHeight() {
        if (this.appBarLayout != null) {
            return this.appBarLayout.getHeight();
        }
        return -1;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, T child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning true for any axis and source means every nested scroll from a descendant
        // reaches the pre-scroll and scroll callbacks below.
        return true;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, T child, int layoutDirection) {
        AppBarLayout ablDependency = findAppBarLayout(parent.getDependencies(child));
        // The check is true whenever a bar was found. A pass that finds none leaves the previously
        // cached bar in place rather than clearing it.
        if (ablDependency instanceof AppBarLayout) {
            this.appBarLayout = ablDependency;
        }
        if (ablDependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect frame = this.childBounds;
            // The top uses the bar's height, not its bottom, while the bottom adds the bar's
            // bottom to the parent height. Example: with a 1000 px parent, no padding or margins,
            // and a 200 px bar ending at 200, the frame runs from 200 to 1200.
            frame.set(parent.getPaddingLeft() + lp.leftMargin,
                    ablDependency.getHeight() + lp.topMargin,
                    (parent.getWidth() - parent.getPaddingRight()) - lp.rightMargin,
                    ((ablDependency.getBottom() + parent.getHeight()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsCompat insets = parent.getLastWindowInsets();
            // Horizontal system-window insets are removed only when the parent fits system windows
            // and the child does not.
            if (insets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                frame.left += insets.getSystemWindowInsetLeft();
                frame.right -= insets.getSystemWindowInsetRight();
            }
            Rect out = this.outBounds;
            GravityCompat.apply(SeslBlurScrollingBehavior.toGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), frame, out, layoutDirection);
            int scrollAmount = 75;
            // The child is laid out 75 px taller than its gravity-placed rectangle, so its bottom
            // extends past the frame.
            child.layout(out.left, out.top, out.right, out.bottom + scrollAmount);
            ablDependency.getHeight();
            return;
        }
        super.layoutChild(parent, child, layoutDirection);
    }

    @Override
    int setHeaderTopBottomOffset(CoordinatorLayout parent, T header, int scrollY, int minOffset, int maxOffset) {
        int topAndBottomOffset = this.getTopAndBottomOffset();
        if (topAndBottomOffset >= minOffset && topAndBottomOffset <= maxOffset) {
            scrollY = MathUtils.clamp(scrollY, minOffset, maxOffset);
            if (topAndBottomOffset != scrollY) {
                this.setTopAndBottomOffset(scrollY);
                return topAndBottomOffset - scrollY;
            }
        }
        return 0;
    }

    /**
     * Linear scan returning the first AppBarLayout in list order, or null for an empty list or
     * none found.
     */
    AppBarLayout findAppBarLayout(List<View> siblings) {
        int i = 0;
        int size = siblings.size();
        while (i < size) {
            View view = siblings.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
            ++i;
        }
        return null;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, T child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Returning false leaves measurement of the child to CoordinatorLayout's default.
        return false;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dx, int dy, int[] consumed, int type) {
        if (dy != 0) {
            double scrollMaxThreshold;
            double scrollMinThreshold;
            if (dy < 0) {
                scrollMaxThreshold = child.getHeight() * 0.52;
                scrollMinThreshold = child.getBottom();
                if (scrollMinThreshold <= scrollMaxThreshold) ;
            } else {
                scrollMaxThreshold = child.getHeight() * 0.43;
                scrollMinThreshold = child.getBottom();
                if (scrollMinThreshold < scrollMaxThreshold) ;
                // A running fling is stopped so it does not keep changing the offset while touch
                // input drives it.
                this.stopNestedFling();
                // Positive dy moves the offset toward minus the bar height before the target
                // scrolls. The amount taken is reported in consumed[1] so the target only receives
                // the rest.
                consumed[1] = this.scroll(coordinatorLayout, child, dy, -this.getAppBarHeight(), 0);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, T child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // Only downward scroll that the target could not use, such as after reaching its top,
        // pulls the child back toward offset 0.
        if (dyUnconsumed < 0) {
            consumed[1] = this.scroll(coordinatorLayout, child, dyUnconsumed, -this.getAppBarHeight(), 0);
        }
    }

    private static int toGravity(int value) {
        // A gravity of NO_GRAVITY is treated as top-start, so GravityCompat.apply pins the child
        // to the frame's top-start corner.
        return value == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : value;
    }
}
