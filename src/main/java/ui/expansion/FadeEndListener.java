/*
 * Animator listener that restores its target view to full opacity when the animation ends.
 */
package ui.expansion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeEndListener extends AnimatorListenerAdapter {

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Assumes the animation is a TrackedAnimator whose setTarget was called. Another animator
        // type throws ClassCastException, and a missing target leaves targetRef null.
        View view = ((TrackedAnimator) animation).targetRef.get();

        // The weak reference may be cleared once the view has been collected.
        if (view == null)
            return;

        view.setAlpha(1);
    }
}
