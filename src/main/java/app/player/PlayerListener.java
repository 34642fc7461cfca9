/*
 * Receives ExoPlayer events for one ExoPlayerView and turns them into view updates and log lines.
 * onEvents logs which event numbers fired and asks the view to refresh its playback state. When
 * the video size changes, it stores the new size and then either computes a full-screen fit and
 * applies it to the surface view, or lets the view lay itself out. onPlaybackStateChanged drives
 * the loading indicator through the view's PlaybackListener, and the ready flag holds back
 * buffering updates until playback has been ready once. Most other callbacks have empty bodies.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import playback.PlaybackListener;

import com.core.exoplayer.ExoPlayerView;

import java.util.List;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.video.VideoSize;

public final class PlayerListener implements Player.Listener {
    /**
     * Set on the first ready state and never cleared in this class, so buffering that happens
     * before that first ready state leaves the loading view alone.
     */
    public boolean ready;
    public final ExoPlayerView playerView;

    public PlayerListener(ExoPlayerView exoPlayerView) {
        this.playerView = exoPlayerView;
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onCues(CueGroup cues) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    /**
     * Logs the message of the error's cause, or the text null when the error has no cause.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        Throwable cause = error.getCause();
        PlaybackListener stateListener = this.playerView.listener;
        Throwable cause1 = error.getCause();
        Log.d("ExoPlayerView", "onPlayerError " + (cause1 != null ? cause1.getMessage() : null));
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            boolean isResponseCodeError = cause instanceof HttpDataSource.InvalidResponseCodeException;
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int suppressionReason) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem entry, int transitionReason) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        ExoPlayerView exoPlayerView = this.playerView;
        // Nothing, not even the logging, runs unless the view has a PlaybackListener.
        if (exoPlayerView.listener != null) {
            String eventBits = "";
            // Collects the set event numbers from 0 to 30 into a space-separated string for the
            // closing log line; for example, events 7 and 25 give " 7 25".
            int bit = 0;
            while (true) {
                if (bit >= 31) {
                    break;
                }
                if (events.contains(bit)) {
                    eventBits = eventBits + " " + bit;
                }
                bit++;
            }
            // Event number 7 makes the view re-read its playback state.
            if (events.contains(7)) {
                exoPlayerView.refreshPlaybackState();
            }
            // Event 25 is the video size change, as the log text names it; the new size is copied
            // into the view before any layout is worked out from it.
            if (events.contains(25)) {
                int reportedWidth = player.getVideoSize().width;
                Log.d("ExoPlayerView", "EVENT_VIDEO_SIZE_CHANGED width:" + reportedWidth + " height:" + player.getVideoSize().height);
                exoPlayerView.videoWidth = player.getVideoSize().width;
                exoPlayerView.videoHeight = player.getVideoSize().height;
                // In full screen the fitted size is computed here; otherwise the view's own
                // updateVideoLayout decides.
                if (exoPlayerView.getFullScreen()) {
                    Log.d("ExoPlayerView", "setVideoFullScreen " + exoPlayerView.videoWidth + " x " + exoPlayerView.videoHeight);
                    int videoWidth = exoPlayerView.videoWidth;
                    int videoHeight = exoPlayerView.videoHeight;
                    // Fit the video into the screen while keeping its aspect ratio.
                    try {
                        int height = exoPlayerView.screenHeight;
                        float screenHeight = height;
                        int width = exoPlayerView.screenWidth;
                        float screenWidth = width;
                        float videoH = videoHeight;
                        float videoW = videoWidth;
                        float ratio = videoW * 1.0F / videoH;
                        // Compares height over width. A relatively taller screen keeps the full
                        // width and sets height to width divided by the ratio; otherwise the full
                        // height is kept and width becomes ratio times height. Example: a 640x480
                        // video on a 1920x1080 screen gives 0.5625 < 0.75, so width is 1.333 *
                        // 1080 = 1440 and height stays 1080.
                        if (screenHeight * 1.0F / screenWidth >= videoH * 1.0F / videoW) {
                            height = (int) (screenWidth / ratio);
                        } else {
                            width = (int) (ratio * screenHeight);
                        }
                        exoPlayerView.fullScreenHeight = height;
                        exoPlayerView.fullScreenWidth = width;
                        Log.d("ExoPlayerView", "initFullScreenVideoSize " + width + " x " + height);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The fallback of -1 for both sizes is MATCH_PARENT when read by
                        // FrameLayout.LayoutParams.
                        exoPlayerView.fullScreenHeight = -1;
                        exoPlayerView.fullScreenWidth = -1;
                    }
                    if (exoPlayerView.surfaceView != null) {
                        // The surface gets the fitted size, centred in its FrameLayout by gravity
                        // 17, which is Gravity.CENTER.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(exoPlayerView.fullScreenWidth, exoPlayerView.fullScreenHeight, 17);
                        View videoView = exoPlayerView.surfaceView;
                        Intrinsics.checkNotNull(videoView);
                        videoView.setLayoutParams(params);
                    }
                } else {
                    exoPlayerView.updateVideoLayout();
                }
            }
            Log.d("ExoPlayerView", "onEvents " + eventBits);
        }
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo details) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize dimensions) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int changeReason) {
        // Only logs the new value and changes no state.
        Log.d("ExoPlayerView", "onPlayWhenReadyChanged " + playWhenReady);
    }

    @Override
    public final void onVolumeChanged(float newVolume) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters speed) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata details) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Log.d("ExoPlayerView", "onPlaybackStateChanged " + playbackState);
        ExoPlayerView exoPlayerView = this.playerView;
        PlaybackListener stateListener = exoPlayerView.listener;
        // States are handled by value: 3 as ready, 4 as ended, and 2 as buffering.
        if (stateListener != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, the two visibilities the loading view switches
            // between.
            int hidden = 8;
            if (playbackState != 2) {
                if (playbackState != 3) {
                    // The ended state is handed to the listener's onEnded; any other state value,
                    // such as 1, does nothing.
                    if (playbackState == 4) {
                        stateListener.onEnded();
                    }
                } else {
                    // Ready clears the saved position, sets the flag that lets later buffering
                    // show the loader, and hides the loading view; checkNotNull throws if the
                    // listener supplies none.
                    exoPlayerView.savedPosition = 0L;
                    this.ready = true;
                    Log.d("VideoPlayActivity", "onReady");
                    View loadingView = stateListener.getLoadingView();
                    Intrinsics.checkNotNull(loadingView);
                    loadingView.setVisibility(8);
                }
            } else if (this.ready) {
                // While buffering after the first ready state, the loader is visible only while
                // the player reports it is loading and is hidden otherwise.
                Player player = ExoPlayerView.playerOf(exoPlayerView);
                boolean isLoading = player.isLoading();
                Log.d("VideoPlayActivity", "onBufferingChanged " + isLoading);
                View loadingView2 = stateListener.getLoadingView();
                Intrinsics.checkNotNull(loadingView2);
                int visibility = isLoading ? 0 : hidden;
                loadingView2.setVisibility(visibility);
            }
        }
    }
}
