// Stand-in for the members of SESL's RecyclerView (Samsung's recyclerview fork, which no registry
// serves) that ValneTroRecyclerView sets, under the names it calls them by: plain fields and
// setters that keep the values. The go-to-top button (S0 icon, T0 view, Z0 show and a1 hide
// animators) is set up by ValneTroRecyclerView; SESL's scroll handling that starts the animators
// is not reproduced.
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
    public final Context x0;
    /** A layout flag SESL's LinearLayoutManager lists read (unsure which). */
    public boolean D1;
    /** Go-to-top: its icon, its view, whether the view is in the overlay, its elevation. */
    public Drawable S0;
    public ImageView T0;
    public boolean Q0;
    public float d1;
    /** Go-to-top: the show and hide animators, and the hide interpolator. */
    public ValueAnimator Z0;
    public ValueAnimator a1;
    public final TimeInterpolator I2 = new AccelerateInterpolator();
    public int goToTopBottomPadding;
    public boolean goToTopEnabled;

    public SeslRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        x0 = context;
        d1 = 4 * context.getResources().getDisplayMetrics().density;
    }

    /** Go-to-top bottom padding (unsure). */
    public void z0(int padding) {
        goToTopBottomPadding = padding;
    }

    /** Go-to-top on or off. */
    public void B0(boolean enabled) {
        goToTopEnabled = enabled;
    }
}
