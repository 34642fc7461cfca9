package ads.video;

import android.media.MediaPlayer;
import android.util.Log;

import java.util.Timer;

public final class AdPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAdTracker adPlayer;

    public AdPlayerPreparedListener(VideoAdTracker videoAdTracker) {
        this.adPlayer = videoAdTracker;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoAdTracker videoAdTracker = this.adPlayer;
        videoAdTracker.duration = mediaPlayer.getDuration();
        // elapsed is a position in ms. A value above 0 resumes an interrupted ad there instead of
        // restarting it.
        int i = videoAdTracker.elapsed;
        if (i > 0) {
            mediaPlayer.seekTo(i);
        }
        mediaPlayer.start();
        Log.i("ImaAdPlayerAdapter", "startAdTracking");
        // The timer is created only once, so preparing again does not stack progress tasks. The
        // first tick comes after 250 ms and then every 250 ms.
        if (videoAdTracker.timer == null) {
            // Report progress every 250 ms
            videoAdTracker.timer = new Timer();
            videoAdTracker.timer.schedule(new ProgressTimerTask(0, videoAdTracker), 250L, 250L);
        }
    }
}
