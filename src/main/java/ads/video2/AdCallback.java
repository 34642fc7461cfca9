/*
 * Holds the ad state as statics, so every reference to any subclass sees one set of values. The
 * four end-of-flow methods are final and all call finish, so a subclass decides what ending means
 * in one place.
 */
package ads.video2;

import ads.AdHolder;

import app.ads.AdServiceProvider;

/**
 * The global ad manager as the ad screens and players hold it (AdManager is the one class; also
 * used as ads.AdCallback, ads.manager.AdCallback and app.admanager.AdManager): the two ads kept
 * loaded, whether a video ad is showing, the manager's companion (AdServiceProvider) under the
 * names its callers read, and the call that ends an ad flow under the names its callers use.
 */
public abstract class AdCallback {
    public static AdHolder primaryAd;
    public static AdHolder secondaryAd;
    /**
     * Static, so all instances share it; AdManager.finish sets it back to false.
     */
    public static boolean adShowing;

    /**
     * Five names, one object: each alias is the same AdServiceProvider, created once when the
     * class loads.
     */
    public static final AdServiceProvider INSTANCE = new AdServiceProvider();
    public static final AdServiceProvider Companion = INSTANCE;
    public static final AdServiceProvider provider = INSTANCE;
    public static final AdServiceProvider service = INSTANCE;
    public static final AdServiceProvider adServiceProvider = INSTANCE;

    /** The ad flow is over (shown and closed, or none shown): what waited for it goes on. */
    public abstract void finish();

    public final void onAdClosed() {
        finish();
    }

    public final void release() {
        finish();
    }

    public final void onAllAdsCompleted() {
        finish();
    }

    public final void handleNoAd() {
        finish();
    }
}
