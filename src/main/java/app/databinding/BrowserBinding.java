/*
 * Holds the browser screen's three frames so its code reaches them without lookups. getRoot hands
 * the outermost frame to whoever shows the screen, and the tab container and ad container are
 * reached through their own fields.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The browser screen (activity_browser, also named h6.BrowserBinding): the tabs' container under
 * the content frame that carries the mouse cursor, and the ad container on top.
 */
public final class BrowserBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout adContainer;
    public final FrameLayout content;

    public BrowserBinding(FrameLayout root, FrameLayout adContainer, FrameLayout content) {
        this.root = root;
        this.adContainer = adContainer;
        this.content = content;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
