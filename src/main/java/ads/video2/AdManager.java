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

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        MobileAds.initialize(context.getApplicationContext());
        instance = new AdManager();
        initialized = true;
    }

    @Override
    public void finish() {
        adShowing = false;
        Action next = callback;
        callback = null;
        Log.d("AdManager", "finish, callback:" + next);
        if (next != null) {
            next.perform();
        }
    }
}
