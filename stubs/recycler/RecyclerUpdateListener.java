// Stand-in for SESL RecyclerView's go-to-top animation update listener (Samsung's fork, which no
// registry serves): the go-to-top view's alpha follows the animated value (0 show, 1 hide).
package recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.SeslRecyclerView;

public final class RecyclerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SeslRecyclerView recyclerView;
    public final int index;

    public RecyclerUpdateListener(SeslRecyclerView recyclerView, int index) {
        this.recyclerView = recyclerView;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (recyclerView.goToTopView != null) {
            recyclerView.goToTopView.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
