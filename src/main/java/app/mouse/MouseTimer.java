/*
 * Repeats a held direction key as cursor moves. Every 40 ms for up to 10 seconds it raises
 * MouseManager.cursorSpeed in steps, and while pendingKeyEvent is set it calls onMouseMoved with
 * that speed along the key's direction. onFinish restores baseSpeed and clears timerActive and
 * pendingKeyEvent, so the next hold starts slow.
 */
package app.mouse;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;

import app.errors.DensityConverter;

public final class MouseTimer extends CountDownTimer {
    public KeyEvent pendingKeyEvent;
    public final MouseManager manager;

    public MouseTimer(MouseManager mouseManager) {
        super(10000L, 40L);
        this.manager = mouseManager;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        Log.d("DistanceCountDownTimer", "onFinish");
        this.manager.cursorSpeed = this.manager.baseSpeed;
        this.manager.timerActive = false;
        this.pendingKeyEvent = null;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        Log.d("DistanceCountDownTimer", "onTick " + millisUntilFinished);
        float speed = this.manager.cursorSpeed;
        // The speed grows in steps the longer the key is held.
        if (speed < this.manager.maxSpeedThreshold) {
            // The bands follow elapsed time: the first 120 ms reset the speed to baseSpeed, the
            // next 120 ms add 1.5 per tick, until about 520 ms each tick adds 2, and after that
            // each tick adds 3. With baseSpeed 12 the speed reaches about 16.5, then 30.5, then
            // climbs by 3.
            if (9880 <= millisUntilFinished && millisUntilFinished < 10001) {
                this.manager.cursorSpeed = this.manager.baseSpeed;
            } else if (9760 <= millisUntilFinished && millisUntilFinished < 9881) {
                this.manager.cursorSpeed = (this.manager.acceleration / 2) + speed;
            } else if (9480 <= millisUntilFinished && millisUntilFinished < 9761) {
                this.manager.cursorSpeed = ((this.manager.acceleration * 2) / 3) + speed;
            } else if (0 <= millisUntilFinished && millisUntilFinished < 9481) {
                this.manager.cursorSpeed = speed + this.manager.acceleration;
            }
        }
        KeyEvent keyEvent = this.pendingKeyEvent;
        if (keyEvent != null) {
            float deltaY = this.manager.cursorSpeed;
            MouseManager mouseManager = this.manager;
            float deltaX = 0.0f;
            // Left and right move along x, negated for left; up and down move along y, negated for
            // up. Any other key gives zero deltas, but onMouseMoved still runs.
            if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_LEFT) {
                if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        deltaY = -deltaY;
                    } else if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) {
                        deltaY = 0.0f;
                    }
                } else {
                    deltaX = deltaY + 0.0f;
                    deltaY = 0.0f;
                }
            } else {
                deltaX = 0.0f - deltaY;
                deltaY = 0.0f;
            }
            Context context = mouseManager.context;
            mouseManager.onMouseMoved(DensityConverter.toPixels(context, deltaX), keyEvent, DensityConverter.toPixels(context, deltaY));
        }
    }
}
