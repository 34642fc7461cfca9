/*
 * Hides the mouse cursor after a fixed idle time. Whoever owns the timer is expected to cancel and
 * restart it whenever the cursor moves.
 */
package app.hide;

import android.os.CountDownTimer;

import app.mouse.MouseManager;

/** Hides the mouse cursor once it has been left alone for the given time. */
public final class HideTimer extends CountDownTimer {
    public final MouseManager manager;

    public HideTimer(MouseManager manager, int millis) {
        // The tick interval equals the whole countdown, so ticks are rare. Since onTick does
        // nothing, only onFinish matters.
        super(millis, millis);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        manager.setMouseVisible(false);
    }
}
