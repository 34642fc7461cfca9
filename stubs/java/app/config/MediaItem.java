// Stand-in for the in-app video-ad SDK (not served; its strings hidden): one media file of an ad.
package app.config;
public final class MediaItem {
    public final String url;

    public MediaItem(String url) {
        this.url = url;
    }
}
