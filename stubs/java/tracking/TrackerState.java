// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its player's tracking state: the player, the ad's duration, the last playback state and the tracked ads.
package tracking;
import java.util.ArrayList;

import app.engine.MediaPlayerHolder;

public final class TrackerState {
    public final MediaPlayerHolder player;
    public int duration;
    public int lastState;
    public final ArrayList entries = new ArrayList();

    public TrackerState(MediaPlayerHolder player) {
        this.player = player;
    }
}
