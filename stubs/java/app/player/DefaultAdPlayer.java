// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its player on the ad screen's surface: its volume control, pause state and tracked items.
package app.player;
import android.media.MediaPlayer;
import android.view.SurfaceView;

import java.util.ArrayList;

import app.playback.PlayerController;
import app.tasks.RemoteConfig;

public final class DefaultAdPlayer extends DefaultPlayer {
    public final PlayerController controller;
    public int position;
    public int resumePosition;
    public boolean paused;
    public final ArrayList items = new ArrayList();

    public DefaultAdPlayer(SurfaceView surfaceView, RemoteConfig source) {
        super(source);
        ((MediaPlayer) holder.mediaPlayer).setDisplay(surfaceView.getHolder());
        this.controller = new PlayerController(surfaceView.getContext());
        this.resumePosition = controller.getPosition();
    }
}
