/*
 * Handles a tab's WebView callbacks for its BrowserFragment. Entering full screen stores the video
 * view and its callback on the fragment and swaps the web view for the custom-view container.
 * Leaving full screen reverses the swap and clears both. When a new url finishes loading, it
 * builds a BrowserInfo, stores it on the fragment, writes a history row through BookmarkManager
 * and asks BrowserActivity to refresh its toolbar.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.model.BrowserInfo;
import app.browser2.BrowserFragment;
import app.databinding.BrowserFragmentBinding;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import db.BookmarkManager;

/**
 * A browser tab's WebChromeClient (the build merged it under this name): a page's full-screen video
 * in the tab's customViewContainer, and each page that finishes loading kept as the tab's page
 * (browserInfo, for the bookmark button) and recorded in history.
 */
public final class Sf extends WebChromeClient {
    /**
     * The tab whose binding, custom-view state and page this client updates; it is fixed for the
     * client's life.
     */
    public final BrowserFragment fragment;

    public Sf(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        BrowserFragmentBinding binding = fragment.binding;
        // The view and callback are kept on the fragment so BrowserActivity.onBackPressed can tell
        // that a video is in full screen.
        fragment.setCustomView(view);
        fragment.setCustomViewCallback(callback);
        binding.customViewContainer.addView(view);
        binding.customViewContainer.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        BrowserFragmentBinding binding = fragment.binding;
        binding.customViewContainer.removeAllViews();
        binding.customViewContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        // Clearing the callback matters because onBackPressed treats a non-null callback as a
        // video still in full screen.
        fragment.setCustomView(null);
        fragment.setCustomViewCallback(null);
    }

    /** Progress 100 is a finished page; a page is recorded once, until the tab goes to another url. */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        String url = view.getUrl();
        // Comparing with getCurrentUrl stops repeated progress-100 callbacks for the same page
        // from adding duplicate history rows; a null url means nothing has loaded yet.
        if (newProgress < 100 || url == null || url.equals(fragment.getCurrentUrl())) {
            return;
        }
        // The url is stored before recording, so a later 100 for this url returns early.
        fragment.setCurrentUrl(url);
        String title = view.getTitle();
        String domain = Uri.parse(url).getHost();
        // The title falls back to the url when it is null or empty, and the domain falls back to
        // the whole url when Uri finds no host; for example, about:blank has a null host, so its
        // domain becomes about:blank.
        BrowserInfo page = new BrowserInfo(title == null || title.isEmpty() ? url : title, domain == null ? url : domain,
                url, view.getFavicon(), System.currentTimeMillis());
        // This is set before the toolbar refresh below, which reads browserInfo for the bookmark
        // state and the domain text.
        fragment.browserInfo = page;
        BookmarkManager.Companion.getInstance(view.getContext()).addHistory(page);
        ((BrowserActivity) fragment.requireActivity()).updateNavButtons();
    }
}
