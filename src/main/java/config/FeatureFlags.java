/*
 * Exposes the single flags.FeatureFlags instance as a static field; the class itself cannot be
 * instantiated.
 */
package config;

/** The app's feature switches under the name the category grid uses (flags.FeatureFlags is the one class). */
public final class FeatureFlags {
    public static final flags.FeatureFlags instance = flags.FeatureFlags.INSTANCE;

    private FeatureFlags() {
    }
}
