// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an ad of its response: its media items.
package app.response;
public final class AdHolder {
    public final Object items;

    public AdHolder(Object items) {
        this.items = items;
    }
}
