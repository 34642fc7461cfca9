// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its rewarded ad (load, show, its full-screen callback). A request is filled with one plain test ad; showing it reports shown and impression at once, then the reward and the dismissal after a short play.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdImpl extends RewardedAd {
    /** How long the plain test ad plays. */
    public static final long PLAY_MILLIS = 3000L;

    public final String adUnitId;
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    public RewardedAdImpl(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // The context and request are ignored and every call succeeds with a new ad on the next
        // main-looper turn, so onAdFailedToLoad is never reached here, whereas the real SDK
        // reports load failures through that callback.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAdImpl(adUnitId)));
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = callbacks.fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The reward is always amount 1 of type "reward", whatever the ad unit, and the
            // activity is never used; the real SDK takes the reward from the ad unit's settings
            // and shows each loaded ad only once, while this one can be shown again.
            listener.onUserEarnedReward(new RewardItemImpl(1, "reward"));
            if (callbacks.fullScreenContentCallback != null) {
                callbacks.fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        }, PLAY_MILLIS);
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        callbacks.fullScreenContentCallback = callback;
    }
}
