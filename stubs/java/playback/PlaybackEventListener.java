// Stand-in for ExoPlayer's AnalyticsListener under the name the R8 build gave it: it is the real interface.
package playback;
public interface PlaybackEventListener extends player.session.PlaybackEventListener {
}
