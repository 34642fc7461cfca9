// Stand-in for the in-app video-ad SDK (not served; its strings hidden): starts its player once the media is prepared.
package app.listener;
import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
