package ads.video;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Timer;

public final class AdPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewAdPlayer adPlayer;

    public AdPlayerPreparedListener(VideoViewAdPlayer videoPlayer) {
        this.adPlayer = videoPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoViewAdPlayer videoPlayer = this.adPlayer;
        videoPlayer.duration = mediaPlayer.getDuration();
        // savedPosition is a position in ms. A value above 0 resumes an interrupted ad there instead of
        // restarting it.
        int i = videoPlayer.savedPosition;
        if (i > 0) {
            mediaPlayer.seekTo(i);
        }
        mediaPlayer.start();
        Log.i("ImaAdPlayerAdapter", "startAdTracking");
        // The timer is created only once, so preparing again does not stack progress tasks. The
        // first tick comes after 250 ms and then every 250 ms.
        if (videoPlayer.timer == null) {
            // Report progress every 250 ms
            videoPlayer.timer = new Timer();
            videoPlayer.timer.schedule(new ProgressTimerTask(0, videoPlayer), 250L, 250L);
        }
    }
}
