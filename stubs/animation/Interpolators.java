// Stand-in for the SESL interpolator the go-to-top show animation uses (Samsung's fork, which no
// registry serves).
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class Interpolators {
    public static final TimeInterpolator SHOW = new DecelerateInterpolator();

    private Interpolators() {
    }
}
