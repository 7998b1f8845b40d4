/*
 * Animator listener that acts only when an animation ends: it moves the app bar view's pager past
 * the given page and then removes that page's indicator. Start, cancel and repeat only null-check
 * their argument.
 */
package app.ui.appbar;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

import kotlin.jvm.internal.Intrinsics;

public final class PageRemovalListener implements Animator.AnimatorListener {
    public final BasicViewPagerAppBarView view;
    public final ViewPager2 viewPager;
    public final int position;

    public PageRemovalListener(BasicViewPagerAppBarView view, ViewPager2 viewPager, int position) {
        this.view = view;
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // This runs on end but not on cancel, so a cancelled animation leaves both the page and
        // its indicator in place. The page move comes before the indicator removal.
        this.view.moveNextAndRemove(this.viewPager, this.position);
        this.view.removeIndicator(this.position);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
