/*
 * Delegates to CompatHelper.canRequestAds with no caching, so each call asks again.
 */
package compat;
/** Whether ads may be requested (the user's consent; CompatHelper.canRequestAds), as the ad manager asks it. */
public final class AdConsent {
    private AdConsent() {
    }

    public static boolean canRequestAds() {
        return CompatHelper.canRequestAds();
    }
}
