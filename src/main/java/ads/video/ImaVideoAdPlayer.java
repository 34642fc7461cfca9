package ads.video;

import android.widget.VideoView;

/**
 * The IMA ad player; for now the ad URL it is given (ActionHandler's default case) and the
 * VideoView the ad plays in (whose progress NativeAdRenderer reports as the content progress).
 */
public class ImaVideoAdPlayer {
    public String currentUrl;
    public VideoView videoView;
}
