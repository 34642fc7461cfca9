// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): ContentProgressProvider as the code names it (getVideoProgress).
package progress;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public interface ProgressProvider extends ContentProgressProvider {
    VideoProgress getVideoProgress();

    @Override
    default VideoProgressUpdate getContentProgress() {
        return getVideoProgress();
    }
}
