/*
 * An immutable path with an optional extra; the one-argument constructor leaves extra null.
 */
package app.tasks;

/** The in-app ad SDK's config or media source: its path (a value, a URL or a cached file). */
public final class RemoteConfig {
    public final String path;
    public final Object extra;

    public RemoteConfig(String path) {
        this(path, null);
    }

    public RemoteConfig(String path, Object extra) {
        this.path = path;
        this.extra = extra;
    }
}
