// Stand-in for SESL RecyclerView's go-to-top hide-end listener (Samsung's fork, which no registry
// serves): when the hide animation ends the go-to-top view is left fully transparent.
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.SeslRecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final SeslRecyclerView recyclerView;

    public ViewAnimatorListener(int kind, SeslRecyclerView recyclerView) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (recyclerView.goToTopView != null) {
            recyclerView.goToTopView.setAlpha(0f);
        }
    }
}
