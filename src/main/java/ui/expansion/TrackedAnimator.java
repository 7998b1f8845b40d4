/*
 * ValueAnimator that records its float values, its listeners and a weak reference to its target.
 * This lets clone rebuild an equivalent animator, and FadeEndListener reads the target back.
 * Instances must come from create; the constructor alone leaves the listener lists null, so
 * addListener would throw.
 */
package ui.expansion;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TrackedAnimator extends ValueAnimator {
    public ArrayList<Animator.AnimatorListener> animatorListeners;
    public ArrayList<ValueAnimator.AnimatorUpdateListener> updateListeners;
    public float[] values;
    public WeakReference<View> targetRef;

    public static TrackedAnimator create(float... values) {
        TrackedAnimator animator = new TrackedAnimator();

        animator.setFloatValues(values);

        // The array is stored as given, so later changes by the caller show up in clones.
        animator.values = values;
        animator.updateListeners = new ArrayList<>();
        animator.animatorListeners = new ArrayList<>();

        return animator;
    }

    @Override
    public final TrackedAnimator clone() {
        // Only the values and the listeners are carried over. Target, duration and other settings
        // stay at their defaults on the copy.
        TrackedAnimator animator = TrackedAnimator.create(values);

        // The null checks matter only for instances built without create.
        if (updateListeners != null)
            for (ValueAnimator.AnimatorUpdateListener l : updateListeners)
                animator.addUpdateListener(l);

        if (animatorListeners != null)
            for (Animator.AnimatorListener l : animatorListeners)
                animator.addListener(l);

        return animator;
    }

    @Override
    public final void addListener(Animator.AnimatorListener listener) {
        super.addListener(listener);

        // Each listener is registered with the superclass and also recorded, so clone can re-add
        // it.
        animatorListeners.add(listener);
    }

    @Override
    public final void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        super.addUpdateListener(listener);

        updateListeners.add(listener);
    }

    @Override
    public final void setTarget(Object target) {
        // A target that is not a View throws ClassCastException before the superclass sees it.
        // Holding the view weakly keeps the animator from keeping it alive.
        targetRef = new WeakReference<>((View) target);
        super.setTarget(target);
    }
}
