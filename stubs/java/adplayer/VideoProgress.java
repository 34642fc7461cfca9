// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): VideoProgressUpdate as the ad player names it (currentTime and duration in ms).
package adplayer;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class VideoProgress extends VideoProgressUpdate {
    public final long currentTime;
    public final long duration;

    public VideoProgress(long currentTime, long duration) {
        super(currentTime, duration);
        this.currentTime = currentTime;
        this.duration = duration;
    }
}
