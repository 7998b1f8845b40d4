/*
 * Runnable that, when run, calls setExpanded on the container's f field with the container's h
 * field as the argument. The mode given at construction is stored, but both switch branches make
 * the same call, so the result does not depend on it.
 */
package ui.expansion;

import com.google.android.material.chip.SeslExpandableContainer;

public final class ExpandRunnable implements Runnable {
    public final SeslExpandableContainer container;
    public final int mode;

    public ExpandRunnable(SeslExpandableContainer expandableContainer, int mode) {
        this.mode = mode;
        this.container = expandableContainer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                container.f.setExpanded(container.h);
                break;

            default:
                container.f.setExpanded(container.h);
        }
    }
}
