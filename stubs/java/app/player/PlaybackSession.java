// Stand-in for the in-app video-ad SDK (not served; its strings hidden): one playback of its ad: its events, player and ad.
package app.player;
import app.response.AdHolder;
import app.support.SharedStateHolder;

public class PlaybackSession {
    public SharedStateHolder events;
    public Player player;
    public AdHolder media;
}
