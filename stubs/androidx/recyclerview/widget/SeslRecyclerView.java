// Stand-in for the members of SESL's RecyclerView (Samsung's recyclerview fork, which no registry
// serves) that ValneTroRecyclerView sets: plain fields and setters that keep the values. The
// go-to-top button (its icon, view, and show and hide animators) is set up by
// ValneTroRecyclerView; SESL's scroll handling that starts the animators is not reproduced.
package androidx.recyclerview.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public class SeslRecyclerView extends RecyclerView {
    /** The view's context. */
    public final Context viewContext;
    /** A layout flag SESL's LinearLayoutManager lists read (unsure which). */
    public boolean listLayoutFlag;
    /** Go-to-top: its icon, its view, whether the view is in the overlay, its elevation. */
    public Drawable goToTopIcon;
    public ImageView goToTopView;
    public boolean goToTopInOverlay;
    public float goToTopElevation;
    /** Go-to-top: the show and hide animators, and the hide interpolator. */
    public ValueAnimator goToTopShowAnimator;
    public ValueAnimator goToTopHideAnimator;
    public final TimeInterpolator goToTopHideInterpolator = new AccelerateInterpolator();
    public int goToTopBottomPadding;
    public boolean goToTopEnabled;

    public SeslRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
        goToTopElevation = 4 * context.getResources().getDisplayMetrics().density;
    }

    /** Go-to-top bottom padding (unsure). */
    public void setGoToTopBottomPadding(int padding) {
        goToTopBottomPadding = padding;
    }

    /** Go-to-top on or off. */
    public void setGoToTopEnabled(boolean enabled) {
        goToTopEnabled = enabled;
    }
}
