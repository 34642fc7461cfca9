/*
 * Shows a consent screen with accept, settings and close buttons, each given a GdprClickListener
 * told apart by index 0, 1 or 2. Focus starts on the accept button, the settings button also gets
 * a FocusChangeHandler, and opening the screen logs "gdpr_page_open". Both the back key and onStop
 * finish the activity, so leaving it by any path closes it.
 */
package com.tv.common.activity;

import androidx.viewbinding.ViewBinding;

import intrinsics.Intrinsics;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import v4.ViewBindings;

import app.ads.ui.GdprClickListener;

import home.FocusChangeHandler;

import commonbinding.GdprBinding;

import analytics.Analytics;

import activities.BaseActivity;

public final class GdprBreakActivity extends BaseActivity {

    @Override
    public final ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(2131623969, null, false);

        // idx holds the ID being looked up, so the exception names the first of the four required
        // views that is missing.
        int idx = 2131427385;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131427385);
        if (linearLayout!=null) {
            idx = 2131428049;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, 2131428049);
            if(textView3!=null) {
                idx = 2131428133;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131428133);
                if(textView!=null) {
                    idx = 2131428140;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, 2131428140);
                    if(textView2!=null) {

                        // The root is cast to LinearLayout, so the layout's root must be one.
                        return new GdprBinding((LinearLayout) rootView,linearLayout, textView3,textView2);
                    }
                }
            }
        }

        String name = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onContentReady() {
        Analytics.instance.logEvent("gdpr_page_open");
    }

    @Override
    public final void bindClickListeners() {
        // Requesting focus first gives D-pad users a starting point on the accept button.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((GdprBinding)viewBinding).acceptButton.requestFocus();

        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((GdprBinding)viewBinding2).acceptButton.setOnClickListener(new GdprClickListener(this,0));

        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((GdprBinding)viewBinding3).settingsButton.setOnFocusChangeListener(new FocusChangeHandler(3, this));

        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((GdprBinding)viewBinding4).settingsButton.setOnClickListener(new GdprClickListener(this,1));

        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((GdprBinding)viewBinding5).closeButton.setOnClickListener(new GdprClickListener(this,2));
    }

    @Override
    public final void onBackPressed() {
        // Unlike the two ad screens, back closes this one.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Finishing in onStop means the screen is not kept once another screen covers it or the
        // app goes to the background.
        finish();
    }
}
