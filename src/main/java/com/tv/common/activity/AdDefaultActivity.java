/*
 * Shows a fallback ad screen: inflateBinding builds an AdActivityBinding from six required child
 * views, onContentReady sets the title text, makes both buttons visible and logs a
 * "default_ad_show" event, and bindClickListeners gives each button an AdDefaultClickListener. The
 * back key is ignored, and on destroy the ad manager is released when the service provider reports
 * one ready. Every view access goes through the binding field, so it must hold an
 * AdActivityBinding before those methods run, or checkNotNull throws.
 */
package com.tv.common.activity;

import androidx.viewbinding.ViewBinding;

import intrinsics.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBindings;

import app.ads.AdServiceProvider;

import ads.video2.AdCallback;

import app.ads.ui.AdDefaultClickListener;

import commonbinding.AdActivityBinding;

import analytics.Analytics;

import activities.BaseActivity;

public class AdDefaultActivity extends BaseActivity {

    /**
     * Each access re-reads this.binding and checks it for null; visibility 0 is View.VISIBLE.
     */
    public final void refreshAdViews() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        AdActivityBinding adActivityBinding = (AdActivityBinding) viewBinding;
        String string = getString(2131951645);
        adActivityBinding.titleText.setText(string);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AdActivityBinding) viewBinding2).primaryButton.setVisibility(0);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((AdActivityBinding) viewBinding3).secondaryButton.setVisibility(0);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(2131623965, null, false);
        // idx always holds the ID being looked up, so when a lookup fails the exception names the
        // first missing view; the checks run in a fixed order and stop at the first null.
        int idx = 2131427385;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427385);
        if(linearLayout!=null){
            idx = 2131427963;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131427963);
            if (imageView!=null) {
                idx = 2131428051;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131428051);
                if (textView!=null) {
                    idx = 2131428133;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131428133);
                    if (textView2!=null) {
                        idx = 2131428168;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131428168);
                        if (relativeLayout!=null) {
                            idx = 2131428169;
                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, 2131428169);
                            if (videoView != null) {
                                // The inflated root is cast to FrameLayout, so the layout's root
                                // must be one.
                                return new AdActivityBinding((FrameLayout) rootView, linearLayout, imageView, textView, textView2, relativeLayout, videoView);
                            }
                        }
                    }
                }
            }
        }

        String name = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onContentReady() {
        refreshAdViews();

        Analytics.instance.logEvent("default_ad_show");
    }

    @Override
    public final void bindClickListeners() {
        // The second argument, 0 or 1, tells the two AdDefaultClickListener instances apart.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AdActivityBinding)viewBinding).primaryButton.setOnClickListener(new AdDefaultClickListener(this, 0));

        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AdActivityBinding)viewBinding2).secondaryButton.setOnClickListener(new AdDefaultClickListener(this, 1));
    }

    /**
     * An empty body that skips super keeps the back key from closing the screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        AdServiceProvider provider = AdCallback.provider;
        // Null means no manager is ready, and there is nothing to release.
        AdCallback m = AdServiceProvider.getAdManagerIfReady();
        if (m != null) {
            m.release();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
