/*
 * Performs an accessibility action that moves a side sheet to a fixed target state. States 1 and 2
 * are rejected with IllegalArgumentException. For other states, when the behavior holds a live
 * sheet view, the change runs through a DeferredRunnable, posted to the view if its parent awaits
 * layout and the view is attached, otherwise run at once. With no view, the state is passed to
 * sideSheetBehavior.t directly.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.accessibility.AccessibilityCommand;
import app.text.ToStringHelper;
import app.ui2.DeferredRunnable;
import app.view.ViewCompatHelper;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SideSheetStateSetter implements AccessibilityCommand {
    public final SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.sheet;
        sideSheetBehavior.getClass();
        int state = this.state;
        // Example: state 1 throws with the message "STATE_DRAGGING should not be set externally."
        if (state != 1 && state != 2) {
            Reference reference = sideSheetBehavior.p;
            if (reference != null && reference.get() != null) {
                View sheetView = (View) sideSheetBehavior.p.get();
                DeferredRunnable runnable = new DeferredRunnable(state, 3, sideSheetBehavior);
                ViewParent parent = sheetView.getParent();
                // Wait for a pending layout pass before applying the state
                if (parent != null && parent.isLayoutRequested()) {
                    WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                    if (sheetView.isAttachedToWindow()) {
                        // Posting runs the change later from the view's message queue; the action
                        // still reports success now.
                        sheetView.post(runnable);
                        return true;
                    }
                }
                runnable.run();
            } else {
                sideSheetBehavior.t(state);
            }
            return true;
        }
        throw new IllegalArgumentException(ToStringHelper.appendAll(new StringBuilder("STATE_"),
                state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
}
