// Stand-in for the in-app video-ad SDK (not served; its strings hidden): what part of it an event comes from.
package app.ads;
public enum AdSource {
    MEDIA, NETWORK, PLAYER
}
