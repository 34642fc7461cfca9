/*
 * Receives the result of one AdMob rewarded load started by AdMobVideoAd.load. On success it logs
 * how long the load took, stores the ad in AdMobVideoAd.loadedAd and then calls the load listener.
 * On failure it logs the error text, clears loadedAd and reports "AdMobVideo" as the failed
 * source.
 */
package ads.video;

import android.util.Log;

import com.google.android.gms.internal.ads.RewardedAdImpl;

import analytics.Analytics;

// Callback cho load quảng cáo
public final class AdMobVideoListener extends loading.LoadCallback {
    public final AdLoadListener listener;
    public final AdMobVideoAd ad;
    public final long loadStartMillis;

    public AdMobVideoListener(AdMobVideoAd adMobVideoAd, ErrorResult errorResult, long loadStartMillis) {
        this.ad = adMobVideoAd;
        // The ErrorResult passed in is kept as an AdLoadListener, so ErrorResult must be one for
        // this assignment to compile.
        this.listener = errorResult;
        this.loadStartMillis = loadStartMillis;
    }

    @Override
    public final void onAdLoaded(Object loadResult) {
        RewardedAdImpl rewardedAd = (RewardedAdImpl) loadResult;
        util.Checks.checkNotNullParameter("ad", rewardedAd);
        // Elapsed load time in milliseconds. For example, a load that starts at 1000 and finishes
        // at 1850 reports a cost of 850.
        long currentTimeMillis = System.currentTimeMillis() - this.loadStartMillis;
        Analytics.INSTANCE.logEvent("admob_video_ad_load_suc", "cost", String.valueOf(currentTimeMillis));
        Log.d("AdMobVideo", "Ad was loaded. cost " + currentTimeMillis + " ms");
        // The ad is stored before the listener is told, so a listener that calls isLoaded()
        // straight away gets true.
        this.ad.loadedAd = rewardedAd;
        this.listener.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(admob.AdLoadError loadAdError) {
        Analytics analytics = Analytics.INSTANCE;
        String errorText = loadAdError.toString();
        util.Checks.checkNotNullExpressionValue("toString(...)", errorText);
        analytics.logEvent("admob_video_ad_load_fail", "error", errorText);
        Log.d("AdMobVideo", "onAdFailedToLoad " + loadAdError);
        // A failed load also discards any ad left from an earlier load.
        this.ad.loadedAd = null;
        this.listener.onAdFailed("AdMobVideo");
    }
}
