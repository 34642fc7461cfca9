// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run): the content progress of an ad request (kind 29: a standalone ad with no content, so never ready).
package callback;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public final class AdsRequestCallback implements ContentProgressProvider {
    public final int kind;
    public final Object target;

    public AdsRequestCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
}
