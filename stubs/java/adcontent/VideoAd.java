// Stand-in for the in-app video-ad SDK (not served): a video ad and its player (whose volume the ad screen shows).
package adcontent;
import app.playback.PlayerController;

public final class VideoAd extends AdContent {
    public final Player player;

    public VideoAd(PlayerController controller) {
        this.player = controller::getPosition;
    }

    public interface Player {
        int getVolume();
    }
}
