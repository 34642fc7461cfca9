/*
 * Holds the views of one browser tab so the tab's code reaches them directly. The web view shows
 * the page, the Lottie view plays while a page loads, and the custom view container takes a page's
 * full-screen video. getRoot gives the tab's outer frame to the code that shows the tab.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

/**
 * A browser tab's view (fragment_browser, also named h6. and databinding.BrowserBinding2): the
 * page, its loading animation and the container of a page's full-screen video.
 */
public final class BrowserFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout customViewContainer;
    public final LottieAnimationView loadingView;
    public final AiWebView webView;

    public BrowserFragmentBinding(FrameLayout root, FrameLayout customViewContainer, LottieAnimationView loadingView, AiWebView webView) {
        this.root = root;
        this.customViewContainer = customViewContainer;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
