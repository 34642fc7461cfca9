/*
 * Carries out a phone's remote-control messages on the current activity. A key message becomes a
 * real key press and release. A mouse message drives the browser's cursor. A function message maps
 * "back" to the Back key and "refresh" to a click on the toolbar's reload button. Mouse messages
 * and "refresh" act only when the activity is a BrowserActivity. Any other message type falls
 * through every branch and is ignored.
 */
package app.main;
import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import app.message.FunctionMessage;
import app.message.KeyMessage;
import app.message.MouseMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The phone's keys, mouse and functions for the screen in front (AnalyticsTracker.messageListener,
 * set while the screen is resumed): a key is pressed on the screen (a D-pad key the screen leaves
 * alone moves the focus); the mouse moves and clicks the browser's cursor; the function "back"
 * is the Back key, "refresh" reloads the browser's page.
 */
public final class RemoteControl implements Function1<Object, Object> {
    public final Activity activity;

    public RemoteControl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object message) {
        if (message instanceof KeyMessage) {
            press(((KeyMessage) message).keyCode);
        } else if (message instanceof MouseMessage && activity instanceof BrowserActivity) {
            MouseMessage mouse = (MouseMessage) message;
            ((BrowserActivity) activity).onRemoteMouse(mouse.x, mouse.y, mouse.event);
        } else if (message instanceof FunctionMessage) {
            String function = ((FunctionMessage) message).function;
            if ("back".equals(function)) {
                press(KeyEvent.KEYCODE_BACK);
            } else if ("refresh".equals(function) && activity instanceof BrowserActivity) {
                ((BrowserActivity) activity).getViews().reloadButton.performClick();
            } else {
                // Unknown functions are logged and otherwise ignored, and so is "refresh" outside
                // the browser.
                Log.d("RemoteControl", "function " + function);
            }
        }
        // Always returns Unit, because the caller expects a Kotlin function result.
        return Unit.INSTANCE;
    }

    /** A key's press and release on the screen. */
    public void press(int keyCode) {
        long now = SystemClock.uptimeMillis();
        // The down and up events share one timestamp and a repeat count of 0, so the screen sees a
        // single short press.
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        // The compound assignment still sends the up event when the down event was handled, so the
        // screen never gets a press without its release.
        handled |= activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        int direction = direction(keyCode);
        // the window's focused view (what getCurrentFocus returns on a device; Robolectric's stand-in doesn't)
        View focused = activity.getWindow().getDecorView().findFocus();
        // The focus moves only when the screen handled neither event and the key is a D-pad arrow.
        // For example, an unhandled DPAD_LEFT searches for the next view to the left of the
        // focused one. Back gives direction 0 and never moves focus.
        if (!handled && direction != 0 && focused != null) {
            View next = focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
    }

    /**
     * Turns the four D-pad keys into View focus directions. Every other key gives 0, which press
     * reads as "no direction".
     */
    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return 0;
        }
    }
}
