// Stand-in for the merged app/ads/AdServiceProvider.kt while that file is excluded (its playVideoAd needs VideoAdManager): the AdManager companion's getAdManagerIfReady only; delete it when the .kt builds.
package app.ads;

import android.util.Log;

import ads.video2.AdManager;

import compat.CompatHelper;

public class AdServiceProvider {
    public final int kind;

    public AdServiceProvider(int kind) {
        this.kind = kind;
    }

    public AdServiceProvider() {
        this(26);
    }

    public static AdManager getAdManagerIfReady() {
        Log.d("AdManager", "getInstance canRequestAds " + CompatHelper.canRequestAds() + " initialized:" + AdManager.initialized + " ");
        return AdManager.initialized ? AdManager.instance : null;
    }
}
