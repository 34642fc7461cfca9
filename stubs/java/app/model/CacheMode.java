// Stand-in for the in-app video-ad SDK (not served; its strings hidden): whether its ad media is downloaded first or streamed.
package app.model;
public enum CacheMode {
    DOWNLOAD, STREAM
}
