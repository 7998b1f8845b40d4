/*
 * Scroll listener that calls the container's b() on every scroll change. It ignores the view and
 * all four scroll coordinates, so any movement, in either direction and by any amount, triggers
 * the call.
 */
package ui.expansion;

import android.view.View;

import com.google.android.material.chip.SeslExpandableContainer;

public final class ScrollCollapseListener implements View.OnScrollChangeListener {
    public final SeslExpandableContainer container;

    public ScrollCollapseListener(SeslExpandableContainer seslExpandableContainer) {
        this.container = seslExpandableContainer;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        container.b();
    }
}
