/*
 * Drives the browser fragment's web view through each page load. When a load starts and when it
 * finishes, the client updates the loading listener and sends refresh, navigation and bookmark
 * flags to AnalyticsTracker. A finished page also stores a screenshot in BrowserSession and gets a
 * script that reports when an input field gains focus. http and https loads stay in the web view
 * behind the loading overlay, while any other scheme goes to an outside app. Load errors are only
 * logged.
 */
package app.browser2;

import kotlin.jvm.functions.Function1;
import hooks.GlobalHooks;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import player.error.ErrorListener;
import viewmodel.AnalyticsTracker;
import db.BookmarkManager;
import app.browser.model.BrowserInfo;
import app.databinding.BrowserFragmentBinding;

public final class BrowserWebViewClient extends WebViewClient {
    public final BrowserFragment fragment;

    public BrowserWebViewClient(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.d("BrowserFragment", "onPageFinished ".concat(url));
        super.onPageFinished(view, url);
        BrowserFragment browserFragment = this.fragment;
        // Clears the loading flag and hides the overlay that shouldOverrideUrlLoading made
        // visible.
        browserFragment.isLoading = false;
        ((BrowserFragmentBinding) browserFragment.binding).loadingView.setVisibility(8);
        // The callback gets false when a load finishes and true when one starts.
        Function1 loadingListener = browserFragment.desktopModeCallback;
        if (loadingListener != null) {
            loadingListener.invoke(Boolean.FALSE);
        }
        AnalyticsTracker analyticsTracker = browserFragment.settingsViewModel;
        analyticsTracker.getClass();
        AnalyticsTracker.track("refreshing", false);
        // Forward and back are read after the load, so they reflect the history including the new
        // page.
        boolean canGoForward = ((BrowserFragmentBinding) browserFragment.binding).webView.canGoForward();
        analyticsTracker.getClass();
        AnalyticsTracker.track("forward", canGoForward);
        AnalyticsTracker.track("backward", ((BrowserFragmentBinding) browserFragment.binding).webView.canGoBack());
        BrowserSession browserSession = BrowserSession.INSTANCE;
        Bitmap captureScreenshot = browserFragment.captureScreenshot();
        browserSession.getClass();
        // Because the map is keyed by fragment, a new screenshot replaces the earlier one for the
        // same fragment.
        browserSession.bitmaps.put(browserFragment, captureScreenshot);
        // The script is injected after every finished load because each new document starts
        // without the listeners. It only reaches input and textarea fields that exist at that
        // moment.
        if (view != null) {
            // Report focus on input and textarea fields to the page's JS bridge
            view.loadUrl("javascript:(function() { let inputFields = document.getElementsByTagName('input');for (var i = 0; i < inputFields.length; i++) {    inputFields[i].addEventListener('focus', function() {        window.Joye.onInputFocus();    });}let inputFieldsd = document.getElementsByTagName('textarea');for (var i = 0; i < inputFieldsd.length; i++) {    inputFieldsd[i].addEventListener('focus', function() {        window.Joye.onInputFocus();    });}})();");
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.d("BrowserFragment", "onPageStarted ".concat(url));
        BrowserFragment browserFragment = this.fragment;
        Function1 loadingListener = browserFragment.desktopModeCallback;
        AnalyticsTracker analyticsTracker = browserFragment.settingsViewModel;
        if (loadingListener != null) {
            loadingListener.invoke(Boolean.TRUE);
        }
        // A null browserInfo throws inside the try, just like a failed bookmark lookup. Both go to
        // the global error listener, and the page load carries on.
        try {
            analyticsTracker.getClass();
            AnalyticsTracker.track("refreshing", true);
            BookmarkManager bookmarkManager = BookmarkManager.Companion.getInstance(browserFragment.requireContext());
            BrowserInfo browserInfo = browserFragment.browserInfo;
            Intrinsics.checkNotNull(browserInfo);
            analyticsTracker.getClass();
            // The flag is true when the bookmark store has an entry for the fragment's current
            // browserInfo.
            AnalyticsTracker.track("bookmarked", bookmarkManager.find(browserInfo) != null);
        } catch (Exception e) {
            ErrorListener errorListener = GlobalHooks.errorListener;
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        String uri = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        // Nothing is shown to the user. The log holds the error description, or null if there is
        // no error object, together with the request URL.
        Log.e("BrowserFragment", "Error loading video: " + (webResourceError != null ? webResourceError.getDescription() : null) + " url:" + uri);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String uri = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        boolean z = true;
        // Only the http: and https: prefixes count as web loads. A mailto: or intent: URI, for
        // example, takes the other branch.
        boolean z2 = uri.startsWith("http:") || uri.startsWith("https:");
        BrowserFragment fragment = this.fragment;
        if (!z2) {
            // Non-web schemes are handed to other apps
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so an intent: URI is parsed into the full
                // intent it describes.
                Intent parsed = Intent.parseUri(uri, 1);
                // Web content may only reach browsable targets picked by the system
                parsed.addCategory(Intent.CATEGORY_BROWSABLE);
                parsed.setComponent(null);
                parsed.setSelector(null);
                fragment.startActivity(parsed);
            } catch (Exception e) {
                // If parsing or launching fails, a plain VIEW intent on the raw URI is tried next.
                // If that fails too, a short toast appears and the stack trace is printed.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                } catch (Exception e2) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(2131951922), 0).show();
                    e2.printStackTrace();
                }
            }
        } else {
            BrowserFragment.getBinding(fragment).loadingView.setVisibility(0);
            Log.d("BrowserFragment", "shouldOverrideUrlLoading " + webResourceRequest.getUrl());
            // Open Play Store links in the store app, once per URL
            if (uri.contains("play.google.com")) {
                // pendingUrl remembers the last store link that was sent out. The same URL twice
                // in a row is not launched again, while a different store link replaces it.
                if (Intrinsics.areEqual(uri, fragment.pendingUrl)) {
                    z = false;
                } else {
                    fragment.pendingUrl = uri;
                }
                if (z) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(uri));
                        // The intent targets the store app's package. If that app cannot be
                        // launched, the exception is ignored and the page still loads in the web
                        // view.
                        intent.setPackage("com.android.vending");
                        fragment.startActivity(intent);
                    } catch (Exception e3) {
                    }
                }
            }
            // Web URLs, store links included, fall through to the base behavior and keep loading
            // in the web view.
            return super.shouldOverrideUrlLoading(view, webResourceRequest);
        }
        // Returning true stops the web view from loading the non-web URI itself.
        return true;
    }
}
