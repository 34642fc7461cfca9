/*
 * Loads and shows one AdMob rewarded ad, and this object also receives that ad's full-screen
 * events. load() builds a request, adding the "npa" = "1" extra when CompatHelper.canRequestAds()
 * is false, and picks the ad unit. It then calls RewardedAdImpl.load with an AdMobVideoListener,
 * which stores the result in loadedAd. show() registers this object as the ad's callback, shows
 * the ad and clears loadedAd, so a loaded ad is shown at most once. The dismiss and failure
 * callbacks clear loadedAd too, and they update the shared AdCallback.adShowing flag and close
 * hook only after show() has set adListener.
 */
package ads.video;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.RewardedAdImpl;

import analytics.Analytics;
import app.ads.AdServiceProvider;
import ads.video2.AdCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import playback.AdTarget;
import player.error.ErrorListener;

public final class AdMobVideoAd extends FullScreenContentCallback implements AdVideoController {
    /**
     * Assigned only in show() and never reset in this class, so after the first show() every later
     * callback sees it as non-null.
     */
    public AdTarget adListener;
    /**
     * Set by AdMobVideoListener.onAdLoaded; set to null by show(), a failed load, dismissal and a
     * failed show.
     */
    public RewardedAdImpl loadedAd;

    @Override // ads.video.AdVideoController
    public final boolean isLoaded() {
        // True only between a successful load and the next show(), dismissal or failure.
        return this.loadedAd != null;
    }

    @Override // ads.video.AdVideoController
    public final void show(Activity activity, AdTarget adTarget) {
        this.adListener = adTarget;
        RewardedAdImpl rewardedAd = this.loadedAd;
        if (rewardedAd != null) {
            // The callback must be attached before show() is called, or the shown, dismissed and
            // failed events would not reach this object.
            rewardedAd.callbacks.fullScreenContentCallback = this;
        }
        if (rewardedAd != null) {
            rewardedAd.show(activity, new admob.nativead.NativeAdRenderer(adTarget));
        }
        // Cleared even when nothing was loaded, so a second show() without a new load only
        // replaces adListener and shows nothing.
        this.loadedAd = null;
    }

    @Override // ads.video.AdVideoController
    public final void load(String adUnitId, String descriptionUrl, Activity activity, ViewGroup viewGroup, ErrorResult errorResult) {
        util.Checks.checkNotNullParameter("adUnitId", adUnitId);
        util.Checks.checkNotNullParameter("descriptionUrl", descriptionUrl);
        // Logs the unit actually requested: adUnitId in production, otherwise the fixed string
        // also used at 59.
        Log.d("AdMobVideo", "load ad " + (appconfig.AppConfig.getInstance().adSettings.isProduction() ? adUnitId : "ca-app-pub-3940256099942544/5224354917"));
        // Analytics always records the caller's adUnitId, even when a different unit is requested
        // outside production.
        Analytics.INSTANCE.logEvent("admob_video_ad_load", "adId", adUnitId);
        admob.RewardedAdRequest adRequest;
        if (compat.CompatHelper.canRequestAds()) {
            adRequest = new admob.RewardedAdRequest(new admob.RewardedAdRequestBuilder());
        } else {
            // Request non-personalized ads
            adrequest.BaseRequestBuilder builder = new admob.RewardedAdRequestBuilder();
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            // The cast is needed because addExtras returns the base builder type, while
            // RewardedAdRequest takes the concrete builder.
            admob.RewardedAdRequestBuilder requestBuilder = (admob.RewardedAdRequestBuilder) builder.addExtras(bundle);
            adRequest = new admob.RewardedAdRequest(requestBuilder);
        }
        // This start time goes to the listener, which subtracts it from the load-finish time to
        // report the cost.
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitToLoad = "ca-app-pub-3940256099942544/5224354917";
        if (appconfig.AppConfig.getInstance().adSettings.isProduction()) {
            adUnitToLoad = adUnitId;
        }
        RewardedAdImpl.load(activity, adUnitToLoad, adRequest, new AdMobVideoListener(this, errorResult, currentTimeMillis));
    }

    @Override // FullScreenContentCallback
    public final void onAdClicked() {
        Log.d("AdMobVideo", "Ad was clicked.");
        Analytics.INSTANCE.logEvent("admob_ad_click");
    }

    @Override // FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Log.d("AdMobVideo", "Ad dismissed fullscreen content.");
        if (this.adListener != null) {
            AdServiceProvider provider = AdCallback.INSTANCE;
            AdCallback adCallback = AdServiceProvider.getAdManagerIfReady();
            if (adCallback != null) {
                adCallback.onAdClosed();
            }
        }
        Analytics.INSTANCE.logEvent("admob_ad_end");
        // Dismissal ends this ad, so isLoaded() stays false until a new load succeeds.
        this.loadedAd = null;
    }

    @Override // FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.adListener != null) {
            // adShowing is reset only when show() has set a target, which mirrors the shown callback.
            AdCallback.adShowing = false;
        }
        Log.e("AdMobVideo", "Ad failed to show fullscreen content.");
        Analytics analytics = Analytics.INSTANCE;
        analytics.logEvent("admob_ad_error");
        // The SDK error is wrapped in an Exception and reported only when a global errorListener
        // has been set.
        Exception exc = new Exception(adError.getMessage());
        ErrorListener errorListener = util.Checks.errorListener;
        if (errorListener != null) {
            errorListener.onError(exc);
        }
        this.loadedAd = null;
    }

    @Override // FullScreenContentCallback
    public final void onAdImpression() {
        Log.d("AdMobVideo", "Ad recorded an impression.");
    }

    @Override // FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        if (this.adListener != null) {
            // Only a show() that went through this class marks the ad as showing, mirroring the
            // reset in the failure callback.
            AdCallback.adShowing = true;
        }
        Log.d("AdMobVideo", "Ad showed fullscreen content.");
        Analytics.INSTANCE.logEvent("admob_ad_start");
    }
}
