/*
 * Abstract FrameLayout base for app bar views; subclasses implement updateResource to reapply
 * their resources from the given Context.
 */
package app.ui.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAppBarView extends FrameLayout {
    public BaseAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void updateResource(Context context);
}
