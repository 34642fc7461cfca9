/*
 * Turns remote keys into mouse actions on a MouseManager built over the content frame. D-pad keys
 * show the cursor, restart its hide timer and drive the repeating move timer from key down to key
 * up. OK or Enter synthesises a tap on the current web view at the cursor. move lets other code
 * push the cursor with a made-up key event, and click maps the cursor from frame to page
 * coordinates.
 */
package app.browser;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.browser2.BrowserSession;
import app.host.BrowserHolder;
import app.mouse.MouseManager;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

/**
 * The browser's mouse cursor over the content frame (also named c6. and app.menu.BrowserMenuController):
 * while the mouse mode is on, the D-pad moves the cursor (MouseTimer speeds it up while a key is held)
 * and OK clicks the page under it.
 */
public final class BrowserMenuController {
    public final BrowserActivity activity;
    public final MouseManager mouseManager;
    public final ModeState settings = new ModeState();

    /** The cursor mode: 0 the cursor is shown, 1 it is hidden. */
    public static final class ModeState {
        /**
         * Starts at 0, the shown mode.
         */
        public int cursorMode;
    }

    public BrowserMenuController(BrowserActivity activity, FrameLayout content) {
        this.activity = activity;
        this.mouseManager = new MouseManager(activity, content, new BrowserHolder(activity));
    }

    /** Takes a D-pad or OK key while the mouse mode is on; false for any other key. */
    public boolean onKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        MouseManager manager = mouseManager;
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // The click fires on key up only, while both down and up are consumed, so one press
            // clicks once and no OK event reaches other handlers.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                click();
            }
            return true;
        }
        // The four D-pad direction codes are consecutive (UP, DOWN, LEFT, RIGHT), so this one
        // range test keeps them and rejects every other key.
        if (keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            manager.setMouseVisible(true);
            // Cancel then start restarts the hide countdown from the beginning on every key down,
            // so the cursor stays shown while keys keep coming.
            manager.hideTimer.cancel();
            manager.hideTimer.start();
            // Updated on every down, auto-repeats included, so the running timer moves in the
            // latest direction; only the first down starts the timer.
            manager.mouseTimer.pendingKeyEvent = event;
            if (!manager.timerActive) {
                // the first step at once, as the timer's first tick; the timer goes on while the key is held
                manager.timerActive = true;
                manager.mouseTimer.onTick(10000L);
                manager.mouseTimer.start();
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // A key up ends the held-key run: the timer is cancelled and its finish step runs at
            // once. Other actions, such as ACTION_MULTIPLE, are still consumed below.
            manager.mouseTimer.cancel();
            manager.mouseTimer.onFinish();
        }
        return true;
    }

    /** Moves the cursor by dx and dy, as a key in that direction would (a hover at the new place). */
    public void move(int dx, int dy) {
        mouseManager.setMouseVisible(true);
        // The larger axis picks the key, and a tie goes to the vertical one. Examples: dx -5, dy 3
        // gives LEFT; dx 4, dy -4 gives UP; dx 0, dy 0 gives DOWN.
        int key = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT)
                : (dy < 0 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN);
        mouseManager.onMouseMoved(dx, new KeyEvent(KeyEvent.ACTION_DOWN, key), dy);
    }

    /** A touch at the cursor's tip, in the page's coordinates. */
    public void click() {
        mouseManager.setMouseVisible(true);
        AiWebView webView = BrowserSession.INSTANCE.getWebView();
        // With no web view there is nothing to tap, but the cursor has already been shown.
        if (webView == null) {
            return;
        }
        int[] page = new int[2];
        int[] frame = new int[2];
        webView.getLocationOnScreen(page);
        mouseManager.container.getLocationOnScreen(frame);
        // The cursor is relative to the container, so adding the container's screen position and
        // subtracting the web view's gives page coordinates. Example: cursorX 100, container at x
        // 0 and web view at x 40 give x 60.
        float x = mouseManager.cursorX + frame[0] - page[0];
        float y = mouseManager.cursorY + frame[1] - page[1];
        long now = SystemClock.uptimeMillis();
        // Down then up with one timestamp, so the page sees an instant tap. Each event is recycled
        // after dispatch because obtain takes it from a pool.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            webView.dispatchTouchEvent(touch);
            touch.recycle();
        }
    }
}
