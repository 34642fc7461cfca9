/*
 * Gets the manager's player ready for the chosen media. It fills the playback session with the
 * manager's events holder, this task's player and the current ad, attaches a PlaybackObserver for
 * that session, and points the manager's player at the manager's source. The data source is set
 * and async preparation started only when a MediaPlayer exists. An IOException is printed and
 * posted as a notice through the manager's state poster.
 */
package app.media;

import android.media.MediaPlayer;

import app.engine.MediaPlayerHolder;
import app.listener.PreparedListener;
import app.player.DefaultPlayer;
import app.player.PlaybackObserver;
import app.player.PlaybackSession;
import app.player.Player;
import app.tasks.RemoteConfig;
import app.support.SharedStateHolder;
import player.session.JsonTypeAdapter;

import java.io.IOException;

public final class MediaPrepareTask extends compat.CompatHelper {

    public final CacheManager cacheManager;
    public final PlaybackSession state;
    public final Player sink;

    public MediaPrepareTask(CacheManager cacheManager, PlaybackSession session, DefaultPlayer player) {
        this.cacheManager = cacheManager;
        this.state = session;
        this.sink = player;
    }

    @Override
    public final Object execute() {
        CacheManager manager = this.cacheManager;
        SharedStateHolder holder = manager.events;
        PlaybackSession session = this.state;
        session.events = holder;
        // The observer is added to this task's player, while the source below goes to
        // manager.player; both must be DefaultPlayer instances or the casts throw
        // ClassCastException.
        session.player = this.sink;
        session.media = manager.session;
        PlaybackObserver observer = new PlaybackObserver(session);
        ((DefaultPlayer) this.sink).observers.add(observer);
        Player current = manager.player;
        RemoteConfig remoteConfig = manager.source;
        DefaultPlayer defaultPlayer = (DefaultPlayer) current;
        RemoteConfig currentSource = defaultPlayer.currentSource;
        // Only switch sources when the path actually changed
        if (currentSource == null || !currentSource.path.equals(remoteConfig.path)) {
            defaultPlayer.currentSource = remoteConfig;
        }
        String mediaPath = defaultPlayer.currentSource.path;
        MediaPlayerHolder playerHolder = defaultPlayer.holder;
        if (playerHolder.mediaPlayer != null) {
            try {
                ((MediaPlayer) playerHolder.mediaPlayer).setDataSource(mediaPath);
                ((MediaPlayer) playerHolder.mediaPlayer).prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                manager.state.post(new JsonTypeAdapter(21));
            }
        }
        MediaPlayer mediaPlayer = (MediaPlayer) playerHolder.mediaPlayer;
        // The prepared listener is attached whenever a MediaPlayer exists, even when setting the
        // data source failed.
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener((PreparedListener) playerHolder.preparedListener);
        }
        return null;
    }
}
