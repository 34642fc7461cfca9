/*
 * Holds browser state shared across the app in one instance: the attached fragment, an active
 * flag, and two insertion-ordered maps. The bitmaps map is keyed by fragment, which is how the web
 * view client stores page screenshots. clear empties both maps and detaches the fragment, and the
 * app-exit path calls it before the process stops.
 */
package app.browser2;

import kotlin.jvm.internal.Intrinsics;

import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

import java.util.LinkedHashMap;

import android.view.View;

import base.BaseFragment;
import app.databinding.BrowserFragmentBinding;

public final class BrowserSession {
    public static final BrowserSession INSTANCE = new BrowserSession();
    public BrowserFragment fragment;
    public boolean active;
    public final LinkedHashMap states = new LinkedHashMap();
    public final LinkedHashMap bitmaps = new LinkedHashMap();

    public final void clear() {
        this.states.clear();
        this.bitmaps.clear();
        this.fragment = null;
    }

    /**
     * Returns null when no fragment is attached, so callers must check the result. Otherwise it
     * returns the web view from the attached fragment's binding.
     */
    public final AiWebView getWebView() {
        AiWebView aiWebView;
        BaseFragment baseFragment = this.fragment;
        if (baseFragment != null) {
            aiWebView = ((BrowserFragmentBinding) baseFragment.binding).webView;
            Intrinsics.checkNotNullExpressionValue(aiWebView, "webView");
        } else {
            aiWebView = null;
        }
        return aiWebView;
    }

    /** The view of the shown tab the focus goes to when the cursor hides (its web view), or null. */
    public final View getCurrentView() {
        return getWebView();
    }
}
