/*
 * Hosts an ad session from the static currentAd manager, passing the SurfaceView holder's events
 * to AdPlaySurfaceCallback and logging "sdk_ad_start" when content is ready. While resumed, the
 * manager's own currentAd field holds an ActivityHolder for this activity, and onPause clears it,
 * so the manager reaches the activity only while it is in the foreground. onStop drops the static
 * reference and finishes, so the screen never survives going to the background. Volume keys
 * refresh the play button's icon, and the back key is ignored.
 */
package com.tv.common.activity;

import ads.video.SdkAdManager;

import adcontent.AdContent;
import adcontent.VideoAd;

import androidx.viewbinding.ViewBinding;

import intrinsics.Intrinsics;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import v4.ViewBindings;

import app.ads.ui.AdPlaySurfaceCallback;
import app.ads.ui.ActivityHolder;
import app.ads.ui.AdPlayClickListener;

import commonbinding.AdPlayBinding;

import analytics.Analytics;

import activities.BaseActivity;

public final class AdPlayActivity extends BaseActivity {
    /**
     * Shared across instances; every use checks it for null, and onStop clears it.
     */
    public static SdkAdManager currentAd;

    @Override
    public final void onPause() {
        super.onPause();
        SdkAdManager sdkAd = currentAd;
        if (sdkAd != null) {
            // Unhooks this activity from the manager so it is not reached while paused.
            sdkAd.currentAd = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SdkAdManager sdkAd = currentAd;
        if (sdkAd != null) {
            sdkAd.currentAd = new ActivityHolder(this);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(2131623966, null, false);
        // idx tracks the ID under lookup, so the exception names the first of the four required
        // views that is missing.
        int idx = 2131427908;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131427908);
        if(imageView!=null){
            idx = 2131427962;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, 2131427962);
            if(imageView2!=null){
                idx = 2131428052;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131428052);
                if(textView!=null){
                    idx = 2131428090;
                    SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, 2131428090);
                    if(surfaceView!=null){
                        return new AdPlayBinding((ConstraintLayout) rootView, imageView,textView,surfaceView);
                    }
                }
            }
        }

        String name = rootView.getResources().getResourceName(idx);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onContentReady() {
        Analytics.instance.logEvent("sdk_ad_start");

        // The holder reports the surface's creation, changes and destruction to this callback.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AdPlayBinding)viewBinding).surfaceView.getHolder().addCallback(new AdPlaySurfaceCallback(this));
    }

    @Override
    public final void bindClickListeners() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((AdPlayBinding)viewBinding).clickArea.setOnClickListener(new AdPlayClickListener(this, 0));

        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((AdPlayBinding)viewBinding2).playButton.setOnClickListener(new AdPlayClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up / volume down refresh the volume icon
        if (keyCode == 24 || keyCode == 25) {
            updateVolumeIcon();
        }
        // Runs after the icon update, so the key still reaches the default handling unchanged.
        return super.onKeyDown(keyCode, event);
    }

    // Picks the icon from whether the current ad's player volume is zero
    public final void updateVolumeIcon() {
        SdkAdManager ad = currentAd;
        AdContent content;
        // The cast needs the session content to be a VideoAd; a missing ad or content falls
        // through to the else branch, as does any nonzero volume.
        if (ad != null && (content = ad.getSession().content) != null && ((VideoAd) content).player.getVolume() == 0) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((AdPlayBinding)viewBinding).playButton.setImageResource(2131230820);
        } else {
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((AdPlayBinding)viewBinding2).playButton.setImageResource(2131230817);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing the static reference here means a later launch sees no ad until currentAd is
        // set again.
        currentAd = null;
        finish();
    }
}
