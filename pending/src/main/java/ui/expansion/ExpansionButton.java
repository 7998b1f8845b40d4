/*
 * Image button whose drawable state follows two flags, expanded and floated, and which can hide
 * itself after a delay. Each time it is made visible it restarts a HideTimer. When that timer
 * finishes it hides the button only if automaticDisappear is on. The timer length comes from the
 * expansion_button_duration integer resource.
 */
package ui.expansion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.samsung.android.app.goodcatch.R;

public final class ExpansionButton extends ImageView {
    public boolean automaticDisappear = false;
    public boolean expanded;
    public boolean floated;

    public final HideTimer hideTimer;

    public ExpansionButton(Context context) {
        super(context, null, -1);

        float height = getResources().getDimension(R.dimen.expansion_button_elevation);
        setElevation(height);

        int interval = context.getResources().getInteger(R.integer.expansion_button_duration);
        long ms = interval;

        // The same value is used as both the total duration and the tick interval, so there is
        // about one tick before onFinish.
        hideTimer = new HideTimer(this, ms, ms);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved, one for each custom state merged below. Without them
        // mergeDrawableStates would have no room when both flags are set.
        int dsCount = 2;
        int[] drawableState = super.onCreateDrawableState(extraSpace + dsCount);

        if (expanded)
            View.mergeDrawableStates(drawableState, new int[] { R.attr.state_expansion_button_expanded });

        if (floated)
            View.mergeDrawableStates(drawableState, new int[] { R.attr.state_expansion_button_floated });

        return drawableState;
    }

    public void setAutomaticDisappear(boolean automatic) {
        automaticDisappear = automatic;

        // Turning the option off cancels any countdown already running, so a pending timer cannot
        // hide the button later.
        if (!automatic)
            hideTimer.cancel();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;

        refreshDrawableState();
    }

    public void setFloated(boolean floated) {
        this.floated = floated;

        refreshDrawableState();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Cancelling before starting gives every show a full countdown instead of the remainder of
        // an earlier one.
        if (visibility == View.VISIBLE) {
            hideTimer.cancel();
            hideTimer.start();
        }
    }
}
