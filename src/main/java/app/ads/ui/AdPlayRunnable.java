/*
 * Runs a UI step on the ad playback activity: action 0 makes the close button visible, and any
 * other action makes the volume button visible and then refreshes its icon.
 */
package app.ads.ui;

import ads.video.SdkAdManager;

import app.views.AdPlayBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.tv.common.activity.AdPlayActivity;

public final class AdPlayRunnable implements Runnable {

    public final int action;
    public final AdPlayActivity activity;

    public AdPlayRunnable(AdPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "");
                SdkAdManager currentAd = AdPlayActivity.currentAd;
                ViewBinding viewBinding = activity.binding;
                // checkNotNull throws if the binding is null, so this must run while the
                // activity's binding is set; visibility 0 is View.VISIBLE.
                Intrinsics.checkNotNull(viewBinding);
                ((AdPlayBinding) viewBinding).closeButton.setVisibility(0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "");
                SdkAdManager currentAd = AdPlayActivity.currentAd;
                ViewBinding viewBinding2 = activity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((AdPlayBinding) viewBinding2).volumeButton.setVisibility(0);
                // Called after the button is shown so the newly visible button gets its icon set.
                activity.updateVolumeIcon();
                return;
            }
        }
    }
}
