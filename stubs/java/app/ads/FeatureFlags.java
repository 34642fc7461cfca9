// Stand-in for the measurement SDK (play-services-measurement internals, obfuscated in the library): its feature flags and their config (isEnabled).
package app.ads;
public final class FeatureFlags {
    public static final String TRIGGER_RETRY = "measurement.rb.attribution.retry_disposition";
    private final java.util.Set<String> enabled = new java.util.HashSet<>();

    public boolean isEnabled(Object appId, String flag) {
        return enabled.contains(flag);
    }
}
