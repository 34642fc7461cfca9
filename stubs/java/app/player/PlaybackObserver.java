// Stand-in for the in-app video-ad SDK (not served; its strings hidden): an observer of a playback of its ad.
package app.player;
public final class PlaybackObserver {
    public final PlaybackSession session;

    public PlaybackObserver(PlaybackSession session) {
        this.session = session;
    }
}
