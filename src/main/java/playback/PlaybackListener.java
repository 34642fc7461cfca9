/*
 * The host, not the player, supplies the loading view, and the host receives both the
 * end-of-playback and release callbacks.
 */
package playback;

import android.view.View;

/**
 * The screen that hosts an ExoPlayerView: the player calls back through it when playback ends or
 * the player is released, and shows or hides its loading view while buffering.
 */
public interface PlaybackListener {

    void onEnded();

    void onPlayerReleased();

    View getLoadingView();
}
