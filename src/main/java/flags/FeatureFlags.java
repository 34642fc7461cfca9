/*
 * One shared instance reads each flag from PreferenceStore by name.
 */
package flags;
import prefs.PreferenceStore;

/**
 * The app's feature switches (also config.FeatureFlags): a flag is on when its stored value says
 * so; "ad_list_native_flag" (native ad tiles in the lists) is on unless turned off.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    public static final FeatureFlags instance = INSTANCE;

    public boolean isEnabled(String name) {
        // The default passed to get is true only for ad_list_native_flag and false for any other
        // name; the cast expects the store to return a Boolean.
        return (Boolean) PreferenceStore.Companion.getInstance().get(name, "ad_list_native_flag".equals(name));
    }
}
