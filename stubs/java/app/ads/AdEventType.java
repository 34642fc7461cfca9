// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the type of its ad events.
package app.ads;
public enum AdEventType {
    LOADED, LOAD_FAILED, PLAY_FAILED
}
