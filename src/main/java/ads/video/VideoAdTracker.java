package ads.video;

import android.widget.VideoView;

import adplayer.AdMedia;

import java.util.ArrayList;
import java.util.Timer;

public final class VideoAdTracker {
    public AdMedia currentAd;
    public int duration;
    public int elapsed;
    public Timer timer;
    public final VideoView videoView;
    public final ArrayList sessions = new ArrayList();

    public VideoAdTracker(VideoView videoView) {
        this.videoView = videoView;
        videoView.setOnCompletionListener(new AdPlayerCompletionListener(1, this));
    }
}
