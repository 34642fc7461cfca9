/*
 * Hosts a single WebView with JavaScript, DOM storage and media autoplay enabled, and loads the
 * URL from the launching intent's "url_key" extra.
 */
package com.torvovel.tv.aibrowser.ui.other;

import intrinsics.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

public final class WebActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; it becomes the content view only after the required WebView
        // child is found, otherwise the method throws at the end.
        View rootView = getLayoutInflater().inflate(2131623974, null, false);
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, 2131428181);
        if (webView != null) {
            setContentView((FrameLayout) rootView);
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue("getSettings(...)", settings);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Lets video or audio start without a tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
            // 2 = load without using the cache
            settings.setCacheMode(2);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // URLs to another app.
            webView.setWebViewClient(new WebViewClient());
            String urlKey = getIntent().getStringExtra("url_key");
            // A missing or empty extra leaves the WebView blank rather than loading an empty URL.
            if (urlKey != null && urlKey.length() != 0) {
                webView.loadUrl(urlKey);
            }
            return;
        }
        String resourceName = rootView.getResources().getResourceName(2131428181);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
