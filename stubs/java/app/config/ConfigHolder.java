// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the HTTP client its response parser reads media through.
package app.config;
public final class ConfigHolder {
    public final HttpClient client;

    public ConfigHolder(HttpClient client) {
        this.client = client;
    }
}
