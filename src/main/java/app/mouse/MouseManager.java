/*
 * Draws a remote-controlled cursor as an ImageView inside a FrameLayout and turns its moves into
 * synthetic mouse MotionEvents for the browser's web view. The constructor derives sizes, speeds
 * and screen bounds from display density, places the cursor and starts a HideTimer. MouseTimer
 * then calls onMouseMoved again and again with pixel deltas. onMouseMoved clamps the position,
 * lays the view out again and throttles three side effects with counters: hover events, page
 * scrolling through dispatchScroll once the cursor stops moving vertically, and showing the lead
 * turn-page view. Every event reuses one pointerCoords and one pointerProperties object, so each
 * event starts from whatever the previous call left in them.
 */
package app.mouse;

import app.pager.DefaultTurnPageHelper;


import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.browser2.BrowserSession;

import app.host.BrowserHolder;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

import app.hide.HideTimer;

import app.errors.DensityConverter;

import app.leadpage.LeadTurnPageViewManager;

import app.turnpage.TurnPageHelper;

import kotlin.math.MathKt;

public final class MouseManager {
    /**
     * Fixed at 3; MouseTimer adds this value, or a fraction of it, to cursorSpeed on each tick.
     */
    public final float acceleration;
    /**
     * MouseTimer stops raising cursorSpeed once it reaches this value, so the speed can end up one
     * step above it.
     */
    public float maxSpeedThreshold;
    /**
     * Current move distance per tick, before MouseTimer converts it with
     * DensityConverter.toPixels.
     */
    public float cursorSpeed;
    public float cursorSize;
    /**
     * MouseTimer resets cursorSpeed to this value when a hold starts and when it ends.
     */
    public float baseSpeed;
    public final MouseTimer mouseTimer;
    /**
     * Top-left corner of the cursor in pixels, used as the view's start and top margins;
     * onMouseMoved keeps it within minX..maxX and 0..maxY.
     */
    public float cursorX;
    public float cursorY;
    public final MouseManagerHolder positionHolder;
    public final BrowserHolder browserHolder;
    public final Context context;
    public final TurnPageHelper turnPageHelper;
    public final float minX;
    public final FrameLayout container;
    /**
     * Screen width or height minus cursorSize, so that the whole cursor stays on screen.
     */
    public final float maxX;
    public final float maxY;
    /**
     * cursorY after the previous onMouseMoved call; if the new value equals it, the vertical move
     * changed nothing, as when the cursor is clamped at an edge.
     */
    public float lastY;
    public boolean timerActive;
    public final ImageView cursorView;
    public HideTimer hideTimer;
    /**
     * While this is zero, onMouseMoved lays the cursor view out again; otherwise it counts
     * downward moves toward showing the lead turn-page view.
     */
    public int pageTurnCount;
    /**
     * Counts unforced dispatchScroll calls between sends.
     */
    public int eventCounter;
    /**
     * Counts up and left key moves between hover events.
     */
    public int keyCounter;
    public long lastEventTime;
    /**
     * Used only by the constructor, to shift the first placement of the view.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Reused by every event built here; x, y and the axis values are overwritten in place, so any
     * value not overwritten carries over to the next event.
     */
    public final MotionEvent.PointerCoords pointerCoords;
    public final MotionEvent.PointerProperties pointerProperties;
    /**
     * Zero until the constructor sets both to 50 dp in pixels, which happens after the first
     * layout params are made.
     */
    public int cursorWidth;
    public int cursorHeight;

    public MouseManager(BrowserActivity activity, FrameLayout frameLayout, BrowserHolder browserHolder) {
        this.context = activity;
        this.browserHolder = browserHolder;
        this.acceleration = 3.0f;
        this.offsetX = 10.0f;
        this.offsetY = 10.0f;
        this.maxSpeedThreshold = 50.0f;
        this.baseSpeed = 1.0f;
        this.cursorSize = 20.0f;
        this.cursorSpeed = 3.0f;
        this.mouseTimer = new MouseTimer(this);
        HideTimer hideTimer = this.hideTimer;
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        this.hideTimer = new HideTimer(this, 10000);
        this.hideTimer.start();
        MouseManagerHolder mouseManagerHolder = new MouseManagerHolder();
        mouseManagerHolder.manager = this;
        this.positionHolder = mouseManagerHolder;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // If 3 dp maps to 9 px, cursorSize is 63, maxSpeedThreshold is 153 and both offsets are
        // 27; on a 1920 by 1080 screen, maxX is then 1857 and maxY is 1017.
        int dpToPx = DensityConverter.dpToPx(3.0d, activity);
        this.cursorSize = dpToPx * 7;
        this.baseSpeed = DensityConverter.dpToPx(4.0d, activity);
        this.maxSpeedThreshold = dpToPx * 17;
        float scale = 3;
        this.offsetX = scale * dpToPx;
        this.offsetY = scale * dpToPx;
        this.maxY = displayMetrics.heightPixels - this.cursorSize;
        this.minX = 0.0f;
        this.maxX = displayMetrics.widthPixels - this.cursorSize;
        this.container = frameLayout;
        ImageView imageView = new ImageView(activity);
        this.cursorView = imageView;
        imageView.setFocusableInTouchMode(true);
        imageView.setClickable(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float startX = metrics.widthPixels * 0.6f;
        float startY = metrics.heightPixels * 0.6f;
        // The first placement happens only when the point at 60% of the screen lies strictly
        // inside the bounds; otherwise the view gets no layout params here.
        if (!(startX <= this.minX) && !(startX >= this.maxX) && !(startY <= 0.0f) && !(startY >= this.maxY)) {
            this.cursorX = startX - this.offsetX;
            this.cursorY = startY - this.offsetY;
            // The cursor size is not known yet at this point.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.cursorWidth, this.cursorHeight, 8388611);
            layoutParams.setMarginStart(MathKt.roundToInt(this.cursorX));
            layoutParams.topMargin = MathKt.roundToInt(this.cursorY);
            imageView.setLayoutParams(layoutParams);
        }
        // The cursor is added while hidden; setMouseVisible(true) shows it and starts the hide
        // timer.
        imageView.setVisibility(4);
        frameLayout.addView(imageView);
        this.cursorWidth = DensityConverter.dpToPx(50.0d, activity);
        this.cursorHeight = DensityConverter.dpToPx(50.0d, activity);
        imageView.setImageResource(R.drawable.mouse_cursor);
        // The params were made with zero width and height, so they are resized now that the real
        // cursor size is set.
        if (imageView.getLayoutParams() != null) {
            imageView.getLayoutParams().width = this.cursorWidth;
            imageView.getLayoutParams().height = this.cursorHeight;
        }
        imageView.invalidate();
        // This replaces the position used for the margins above. With maxX 1857 and maxY 1017 the
        // stored position becomes 1114.2, 610.2, while the view stays at its earlier margins until
        // onMouseMoved lays it out again.
        this.cursorX = this.maxX * 0.6f;
        this.cursorY = this.maxY * 0.6f;
        this.pointerCoords = new MotionEvent.PointerCoords();
        this.pointerProperties = new MotionEvent.PointerProperties();
        obtainHoverEvent(null);
        this.turnPageHelper = new DefaultTurnPageHelper();
    }

    /**
     * Sends one mouse scroll event to aiWebView on every fifth unforced call, or at once when
     * force is true; on other calls it only counts. Trace: four calls raise eventCounter from 0 to
     * 4, and the fifth call sends and resets it. keyEvent supplies the event times and must not be
     * null; with a null aiWebView the event is still built and recycled.
     */
    public final void dispatchScroll(int deltaX, int deltaY, AiWebView aiWebView, KeyEvent keyEvent, boolean force) {
        if (this.eventCounter >= 4 || force) {
            this.eventCounter = 0;
            MouseManagerHolder mouseManagerHolder = this.positionHolder;
            // A purely vertical move sets only the vertical axis: deltaY above zero gives -0.8,
            // and zero or below gives 0.8. When both deltas are nonzero neither branch runs, and
            // the axis values left from the previous event are sent.
            if (deltaX == 0) {
                MotionEvent.PointerCoords pointerCoords = this.pointerCoords;
                float scroll = 0.8f;
                if (deltaY > 0) {
                    scroll = -0.8f;
                }
                // 9 = vertical scroll axis, 10 = horizontal scroll axis
                pointerCoords.setAxisValue(9, scroll);
                pointerCoords.setAxisValue(10, 0.0f);
            } else if (deltaY == 0) {
                MotionEvent.PointerCoords horizontalCoords = this.pointerCoords;
                horizontalCoords.setAxisValue(10, deltaX > 0 ? -1.0f : 1.0f);
                horizontalCoords.setAxisValue(9, 0.0f);
            }
            MotionEvent.PointerCoords scrollCoords = this.pointerCoords;
            scrollCoords.x = mouseManagerHolder.manager.cursorX;
            // The vertical position is fixed at 360 pixels; only x follows the cursor.
            scrollCoords.y = 360.0f;
            this.pointerProperties.id = 0;
            this.pointerProperties.toolType = 3;
            // Action 8 is a scroll event from a mouse source.
            MotionEvent scrollEvent = MotionEvent.obtain(keyEvent.getDownTime(), keyEvent.getEventTime(), 8, 1, new MotionEvent.PointerProperties[]{this.pointerProperties}, new MotionEvent.PointerCoords[]{scrollCoords}, 0, 0, 1.0f, 1.0f, 10, 0, 8194, 2);
            if (aiWebView != null) {
                aiWebView.dispatchGenericMotionEvent(scrollEvent);
            }
            // The event goes back to the MotionEvent pool right after dispatch and must not be
            // used afterwards.
            scrollEvent.recycle();
            return;
        }
        this.eventCounter++;
    }

    /**
     * Builds a hover-move event at the cursor; the caller dispatches and recycles it. x is used as
     * is, y is rounded, and a negative rounded y becomes 1. With a null keyEvent both event times
     * are 0.
     */
    public final MotionEvent obtainHoverEvent(KeyEvent keyEvent) {
        float y;
        long downTime;
        float x = this.positionHolder.manager.cursorX;
        MotionEvent.PointerCoords pointerCoords = this.pointerCoords;
        pointerCoords.x = x;
        if (MathKt.roundToInt(this.cursorY) < 0.0f) {
            y = 1.0f;
        } else {
            y = MathKt.roundToInt(this.cursorY);
        }
        pointerCoords.y = y;
        this.pointerProperties.id = 0;
        this.pointerProperties.toolType = 3;
        if (keyEvent != null) {
            downTime = keyEvent.getDownTime();
        } else {
            downTime = 0;
        }
        // Action 7 is a hover move from a mouse source.
        MotionEvent hoverEvent = MotionEvent.obtain(downTime, keyEvent != null ? keyEvent.getEventTime() : 0L, 7, 1, new MotionEvent.PointerProperties[]{this.pointerProperties}, new MotionEvent.PointerCoords[]{pointerCoords}, 0, 0, 1.0f, 1.0f, 10, 0, 8194, 2);
        return hoverEvent;
    }

    /**
     * Moves the cursor by pixel deltas, clamps it and drives the throttled side effects; keyEvent
     * must not be null, because its key code is read. Example on x: with oldX 5 and deltaX -12,
     * newX is -7, so cursorX becomes 1, and it stays 0 only if oldX was exactly 0. With maxX 1857,
     * oldX 1850 and deltaX 12, cursorX becomes 1857.
     */
    public final void onMouseMoved(int deltaX, KeyEvent keyEvent, int deltaY) {
        Log.d("MouseManager", "onMouseMoved deltaX: " + deltaX + " deltaY: " + deltaY + " keyEvent " + keyEvent);
        float edge = 1.0f;
        float oldX = this.cursorX;
        float newX = deltaX + oldX;
        float left = this.minX;
        float right = this.maxX;
        if (newX <= left) {
            if (oldX != 0.0f) {
                this.cursorX = 1.0f;
            }
        } else {
            if (newX > right) {
                newX = right;
            }
            if (newX > right) {
                float edgeX = oldX > right ? 1.0f : 0.0f;
                this.cursorX = edgeX;
                if (edgeX == 0.0f) {
                    this.cursorX = right;
                }
            } else {
                this.cursorX = newX;
            }
        }
        float oldY = this.cursorY;
        float newY = deltaY + oldY;
        float bottom = this.maxY;
        // The vertical axis follows the same rules, with 0 and maxY as its bounds.
        if (newY <= 0.0f) {
            if (oldY != 0.0f) {
                this.cursorY = 1.0f;
            }
        } else {
            if (newY > bottom) {
                newY = bottom;
            }
            if (newY > bottom) {
                if (!(oldY > bottom)) {
                    edge = 0.0f;
                }
                this.cursorY = edge;
                if (edge == 0.0f) {
                    this.cursorY = bottom;
                }
            } else {
                this.cursorY = newY;
            }
        }
        int keyCode = keyEvent.getKeyCode();
        // Every fifth up or left key press also sends a hover event to the web view.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Four presses raise the count from 0 to 4; the fifth sends the event and resets it.
            // Other keys leave the count as it is.
            int count = this.keyCounter;
            if (count < 4) {
                this.keyCounter = count + 1;
            } else {
                this.keyCounter = 0;
                MotionEvent hoverEvent = obtainHoverEvent(keyEvent);
                AiWebView webView = BrowserSession.INSTANCE.getWebView();
                if (webView != null) {
                    webView.dispatchGenericMotionEvent(hoverEvent);
                }
                hoverEvent.recycle();
            }
        }
        // Only this branch moves the view; while pageTurnCount is nonzero the view keeps its old
        // margins, even though cursorX and cursorY still change.
        if (this.pageTurnCount == 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.cursorWidth, this.cursorHeight, 8388611);
            layoutParams.setMarginStart(MathKt.roundToInt(this.cursorX));
            layoutParams.topMargin = MathKt.roundToInt(this.cursorY);
            this.cursorView.setLayoutParams(layoutParams);
        } else if (MathKt.roundToInt(this.cursorY) > this.maxY) {
            this.pageTurnCount = 1;
        } else if (deltaY > 0) {
            int count = this.pageTurnCount;
            if (count < 4) {
                this.pageTurnCount = count + 1;
            } else {
                this.pageTurnCount = 0;
                LeadTurnPageViewManager leadManager = this.browserHolder.host.leadTurnPageViewManager;
                android.view.View pageView = (android.view.View) leadManager.turnPageView;
                if (pageView.getVisibility() != 0 && !leadManager.showing) {
                    pageView.setVisibility(0);
                    ((CountDownTimer) leadManager.hideTimer).start();
                    leadManager.showing = true;
                }
            }
        }
        // Scroll the page when the cursor can no longer move up or down.
        if (this.cursorY == this.lastY && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)) {
            // Example: at maxY 1017 a down press leaves cursorY at 1017, equal to lastY, so
            // dispatchScroll receives deltaY above zero and scrolls by -0.8. Its own counter still
            // passes only every fifth such call.
            dispatchScroll(deltaX, deltaY, BrowserSession.INSTANCE.getWebView(), keyEvent, false);
        }
        // This is saved after all checks, so the next call compares against this call's result.
        this.lastY = this.cursorY;
    }

    /**
     * Acts only when the state changes. Showing a cursor in any state but visible, including the
     * hidden state the constructor leaves it in, brings it above its siblings, focuses it and
     * starts the hide timer. Hiding a visible cursor removes it from layout and cancels the timer.
     */
    public final void setMouseVisible(boolean visible) {
        Log.d("MouseManager", "setMouseVisible " + visible);
        ImageView imageView = this.cursorView;
        if (visible) {
            if (imageView.getVisibility() != 0) {
                imageView.setVisibility(0);
                imageView.bringToFront();
                imageView.requestFocus();
                HideTimer hideTimer = this.hideTimer;
                if (hideTimer != null) {
                    hideTimer.start();
                    return;
                }
                return;
            }
            return;
        }
        if (imageView.getVisibility() == 0) {
            imageView.setVisibility(8);
            HideTimer runningHideTimer = this.hideTimer;
            if (runningHideTimer != null) {
                runningHideTimer.cancel();
            }
        }
    }

    /** setMouseVisible, under the name the cursor-mode task calls it. */
    public final void setCursorVisible(boolean visible) {
        setMouseVisible(visible);
    }
}
