// Stand-in for the in-app video-ad SDK (not served; its strings hidden): whether ads may be personalized (the user's consent).
package app.privacy;
import compat.CompatHelper;

public final class PrivacySettings {
    private static final PrivacySettings instance = new PrivacySettings();
    public final Preferences preferences = new Preferences();

    public static PrivacySettings getInstance() {
        return instance;
    }

    public static final class Preferences {
        public boolean isPersonalized() {
            return CompatHelper.canRequestAds();
        }
    }
}
