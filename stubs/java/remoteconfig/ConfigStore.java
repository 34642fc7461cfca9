// Stand-in for Firebase (not served here): Remote Config's ConfigCacheClient: the cached configs.
package remoteconfig;
public final class ConfigStore {
    /**
     * Kept in memory only, not on disk as the library's cache is.
     */
    private ConfigSnapshot cached;

    public ConfigSnapshot getCachedSnapshot() {
        return cached;
    }

    public void put(ConfigSnapshot snapshot) {
        cached = snapshot;
    }
}
