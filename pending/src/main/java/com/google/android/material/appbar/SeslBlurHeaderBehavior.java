/*
 * Keeps an app bar's vertical offset in step with a sibling view that uses
 * SeslBlurScrollingBehavior. layoutDependsOn makes such a sibling a dependency, so
 * CoordinatorLayout calls onDependentViewChanged whenever it moves, and the offset is synced
 * before the superclass handles the change.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;

public class SeslBlurHeaderBehavior<T extends AppBarLayout> extends HeaderBehavior<T> {

    public SeslBlurHeaderBehavior() {
    }

    public SeslBlurHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, T abl, View dependency) {
        syncHeaderOffset(abl, dependency);
        return super.onDependentViewChanged(parent, abl, dependency);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, T child, View dependency) {
        if (((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior()
                instanceof SeslBlurScrollingBehavior) {
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }

    private void syncHeaderOffset(T abl, View dependency) {
        if (((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior()
                instanceof SeslBlurScrollingBehavior) {
            int myTop = dependency.getTop();
            // Offsets run from the collapsed top up to 0. For example, with a bar height of 300
            // and a scroll range of 200, the range is [-100, 0]. A dependency top of 250 gives an
            // offset of -50, and a top of 100 clamps to -100.
            int absMyTop = myTop - abl.getHeight();
            int absCollpasedTop = -(abl.getHeight() - abl.getTotalScrollRange());
            setTopAndBottomOffset(MathUtils.clamp(absMyTop, absCollpasedTop, 0));
        }
    }
}
