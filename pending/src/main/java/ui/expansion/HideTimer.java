/*
 * Countdown bound to one ExpansionButton, started from the button's setVisibility. Ticks do
 * nothing; on finish it hides the button.
 */
package ui.expansion;

import android.os.CountDownTimer;
import android.view.View;

public final class HideTimer extends CountDownTimer {

    public final ExpansionButton button;

    public HideTimer(ExpansionButton button, long millisInFuture, long interval) {
        super(millisInFuture, interval);

        this.button = button;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        // The flag is read again at finish time. INVISIBLE keeps the button's layout space, unlike
        // GONE.
        if (button.automaticDisappear && (button.getVisibility() == View.VISIBLE))
            button.setVisibility(View.INVISIBLE);
    }
}
