/*
 * An immutable waterfall step. toString prints only the four constructor fields, because unitId
 * and provider repeat adId and platform.
 */
package ads.video2;

/**
 * One step of a placement's video-ad waterfall from the ad API: the ad unit and the network that
 * plays it. The ad loaders read adId as unitId and platform as provider.
 */
public final class AdConfigItem {
    public final String adId;
    public final AdProvider platform;
    public final String title;
    public final String thirdId;
    public final String unitId;
    public final AdProvider provider;

    public AdConfigItem(String adId, AdProvider platform, String title, String thirdId) {
        this.adId = adId;
        this.platform = platform;
        this.title = title;
        this.thirdId = thirdId;
        // The same references as adId and platform, and all fields are final, so the two names can
        // never disagree.
        this.unitId = adId;
        this.provider = platform;
    }

    @Override
    public String toString() {
        return "AdConfigItem(adId=" + adId + ", platform=" + platform + ", title=" + title + ", thirdId=" + thirdId + ")";
    }
}
