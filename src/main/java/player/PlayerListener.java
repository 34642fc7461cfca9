package player;
/** The player's host screen (playback.PlaybackListener) under the name the live-TV screen implements it. */
public interface PlayerListener extends playback.PlaybackListener {
}
