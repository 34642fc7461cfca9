// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its player's MediaPlayer and the listener of its preparation; getPlaybackState is 1 while playing, else 0.
package app.engine;
import android.media.MediaPlayer;

public final class MediaPlayerHolder {
    public Object mediaPlayer;
    public Object preparedListener;

    public int getPlaybackState() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        return player != null && player.isPlaying() ? 1 : 0;
    }
}
