// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): its rewarded ad under the name the R8 build gave it (a = load, b = show, c.H = the full-screen callback). A request is filled with one plain test ad; showing it reports shown and impression at once, then the reward and the dismissal after a short play.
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

public final class Od extends RewardedAd {
    /** How long the plain test ad plays. */
    public static final long PLAY_MILLIS = 3000L;

    public final String adUnitId;
    public final Callbacks c = new Callbacks();

    public static final class Callbacks {
        public FullScreenContentCallback H;
    }

    public Od(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Od(adUnitId)));
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = c.H;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onUserEarnedReward(new S4_2(1, "reward"));
            if (c.H != null) {
                c.H.onAdDismissedFullScreenContent();
            }
        }, PLAY_MILLIS);
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        c.H = callback;
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        b(activity, listener);
    }
}
