/*
 * init builds the single instance and its VideoAdManager after starting the Mobile Ads SDK with
 * the application context. finish resets adShowing and runs the pending callback at most once,
 * because the callback is cleared before it is performed.
 */
package ads.video2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * The global ad manager (also adconfig.AdManager and app.admanager.AdManager). It exists once ads
 * may be requested (init); AdServiceProvider.getAdManagerIfReady hands it out only then. callback
 * is what playVideoAd's caller runs after the ad; every end of an ad flow runs it once.
 */
public final class AdManager extends AdCallback {
    public static boolean initialized;
    public static AdManager instance;
    public static Action callback;

    /** The video ad of the ad flow (playVideoAd), made once ads may be requested. */
    public ads.video.VideoAdManager videoAd;

    public static synchronized void init(Context context) {
        // Repeat calls return at once, so the SDK is initialised and the instance made only once;
        // synchronized keeps two threads from both passing this check.
        if (initialized) {
            return;
        }
        MobileAds.initialize(context.getApplicationContext());
        instance = new AdManager();
        instance.videoAd = new ads.video.VideoAdManager(context.getApplicationContext());
        // Set last, so the flag is true only once instance and videoAd exist.
        initialized = true;
    }

    @Override
    public void finish() {
        adShowing = false;
        // Cleared before perform. A callback that starts a new ad flow and sets callback again
        // keeps its new value, and a second finish finds null and runs nothing.
        Action next = callback;
        callback = null;
        Log.d("AdManager", "finish, callback:" + next);
        if (next != null) {
            next.perform();
        }
    }
}
