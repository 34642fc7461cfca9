/*
 * Implements IMA's VideoAdPlayer on a VideoView. loadAd only records the media. playAd points the
 * view at the media URL and installs fresh prepared, error and completion listeners. Pause and
 * stop cancel the progress timer, and pause first saves the position. Progress reads the view's
 * position against the duration field, and volume is the music stream's level as a percentage.
 */
package ads.video;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;


import java.util.ArrayList;
import java.util.Timer;

public final class VideoViewAdPlayer implements VideoAdPlayer {
    public AdMediaInfo currentAd;
    public int duration;
    public int savedPosition;
    public Timer timer;
    public final VideoView videoView;
    /**
     * A raw list of the SDK's callbacks: adding the same callback twice keeps two entries, and
     * remove drops only one of them.
     */
    public final ArrayList playerCallbacks = new ArrayList();

    public VideoViewAdPlayer(VideoView videoView) {
        this.videoView = videoView;
        // This completion listener lasts only until playAd, because VideoView keeps one listener
        // of each kind and playAd sets a new one.
        videoView.setOnCompletionListener(new AdPlayerCompletionListener(1, this));
    }

    /**
     * The IMA SDK's player of the ad media, over the VideoView: the media plays from where it was
     * paused (savedPosition), its progress goes to the SDK's callbacks every 250 ms while it plays, and
     * its end or error is told to them.
     */
    @Override
    public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        playerCallbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        playerCallbacks.remove(callback);
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        currentAd = adMediaInfo;
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        Log.i("ImaAdPlayerAdapter", "playAd");
        // Uses the URL of the media passed here, not currentAd from loadAd.
        videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
        videoView.setOnPreparedListener(new AdPlayerPreparedListener(this));
        videoView.setOnErrorListener(new AdPlayerErrorListener(this));
        videoView.setOnCompletionListener(new AdPlayerCompletionListener(0, this));
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        Log.i("ImaAdPlayerAdapter", "pauseAd");
        // Taken before tracking stops. stopAd saves nothing, so after a stop the resume point is
        // not updated.
        savedPosition = videoView.getCurrentPosition();
        stopTracking();
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        Log.i("ImaAdPlayerAdapter", "stopAd");
        stopTracking();
    }

    @Override
    public void release() {
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // duration is whatever the field holds; before it is set, this reports a duration of 0.
        return new VideoProgressUpdate(videoView.getCurrentPosition(), duration);
    }

    @Override
    public int getVolume() {
        AudioManager audioManager = (AudioManager) videoView.getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scaled to 0–100 with integer division: max 15 and level 7 give 700 / 15 = 46. A max of 0
        // or less returns 0 rather than dividing by zero.
        return max <= 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    private void stopTracking() {
        // Does nothing when no timer runs. The field is cleared so a cancelled Timer, which cannot
        // be scheduled again, is never reused.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
