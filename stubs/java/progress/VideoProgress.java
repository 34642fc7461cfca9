// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): VideoProgressUpdate as the content-progress provider names it.
package progress;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class VideoProgress extends VideoProgressUpdate {
    public static final VideoProgress NOT_READY = new VideoProgress(-1L, -1L);

    public VideoProgress(long currentTime, long duration) {
        super(currentTime, duration);
    }
}
