// Stand-in for the in-app video-ad SDK (not served; its strings hidden): its default player: a MediaPlayer, the source it plays and its observers.
package app.player;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.engine.MediaPlayerHolder;
import app.listener.PreparedListener;
import app.tasks.RemoteConfig;

public class DefaultPlayer implements Player {
    public final MediaPlayerHolder holder = new MediaPlayerHolder();
    public final List observers = new ArrayList();
    public RemoteConfig currentSource;

    public DefaultPlayer(RemoteConfig source) {
        this.currentSource = source;
        holder.mediaPlayer = new MediaPlayer();
        holder.preparedListener = new PreparedListener();
    }
}
