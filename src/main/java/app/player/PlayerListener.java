package app.player;

import M0.a_2;

import X6.u_2;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import base.BaseActivity;

import callbacks.PlayerStateListener;

import com.core.exoplayer.ExoPlayerView;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import databinding.VideoPlayBinding;

import flags.EventFlags;

import java.util.List;

import media.CommandSet;
import media.DeviceDetails;
import media.EventSet;
import media.MediaDetails;
import media.MediaEntry;
import media.PlaybackCallbacks;
import media.PlaybackController;
import media.PlaybackError;
import media.PlaybackSpeed;
import media.PlayerEngine;
import media.PositionSnapshot;
import media.TrackGroups;

import metadata.MetadataBundle;

import network.DataSourceError;
import network.ResponseCodeError;

import subtitles.CueBatch;

import video.VideoDimensions;

/**
 * Player callbacks for an ExoPlayerView. Logs errors, resizes the video view when its size
 * changes, and drives the activity's loading indicator.
 */
public final class PlayerListener implements PlaybackCallbacks {
    /**
     * Set the first time playback reaches the ready state. Buffering before that never toggles the
     * loading view.
     */
    public boolean ready;
    public final ExoPlayerView playerView;

    public PlayerListener(ExoPlayerView exoPlayerView) {
        this.playerView = exoPlayerView;
    }

    @Override
    public final void onCommandsChanged(CommandSet commands) {
    }

    @Override
    public final void onCueBatch(CueBatch cues) {
    }

    @Override
    public final void onPositionJump(int reason, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
    }

    @Override
    public final void onSurfaceResized(int width, int height) {
    }

    @Override
    public final void onPlaybackErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        Throwable cause = error.getCause();
        PlayerStateListener stateListener = this.playerView.listener;
        Throwable cause1 = error.getCause();
        // Logs the text "null" when the error has no cause.
        Log.d("ExoPlayerView", "onPlayerError " + (cause1 != null ? cause1.getMessage() : null));
        if (cause instanceof DataSourceError) {
            boolean isResponseCodeError = cause instanceof ResponseCodeError;
        }
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onLoadingStateChanged(boolean z) {
    }

    @Override
    public final void onRepeatChanged(int i) {
    }

    @Override
    public final void onSuppressionChanged(int i) {
    }

    @Override
    public final void onMediaEntryChanged(MediaEntry entry, int i) {
    }

    @Override
    public final void onMetadataReceived(MetadataBundle metadata) {
    }

    @Override
    public final void onEvents(PlaybackController player, EventSet events) {
        ExoPlayerView exoPlayerView = this.playerView;
        // Without a state listener, all event handling is skipped, including layout updates.
        if (exoPlayerView.listener != null) {
            String str2 = "";
            int i = 0;
            EventFlags flags;
            while (true) {
                flags = events.flags;
                // Collects set bits 0 to 30 into the log text; for example, bits 7 and 25 give " 7
                // 25".
                if (i >= 31) {
                    break;
                }
                if (flags.bits.get(i)) {
                    str2 = str2 + " " + i;
                }
                i++;
            }
            if (flags.bits.get(7)) {
                exoPlayerView.refreshPlaybackState();
            }
            // Bit 25 is handled as a video size change. The engine's thread check runs before each
            // read of videoSize.
            if (flags.bits.get(25)) {
                PlayerEngine engine = (PlayerEngine) player;
                engine.checkThread();
                int i2 = engine.videoSize.width;
                engine.checkThread();
                Log.d("ExoPlayerView", "EVENT_VIDEO_SIZE_CHANGED width:" + i2 + " height:" + engine.videoSize.height);
                engine.checkThread();
                exoPlayerView.videoWidth = engine.videoSize.width;
                engine.checkThread();
                exoPlayerView.videoHeight = engine.videoSize.height;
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
                        // Compares height/width aspects. If the screen is relatively taller or
                        // equal, the width fills the screen; otherwise the height does. With a
                        // 1920x1080 screen, 1280x720 gives 1920x1080, and 640x480 gives 1440x1080.
                        // Float division never throws here: a video height of 0 yields a fitted
                        // height of 0.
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
                        // -1 equals LayoutParams.MATCH_PARENT, so a failure falls back to filling
                        // the parent.
                        exoPlayerView.fullScreenHeight = -1;
                        exoPlayerView.fullScreenWidth = -1;
                    }
                    if (exoPlayerView.videoView != null) {
                        // Gravity 17 is Gravity.CENTER, which centres the fitted video in its
                        // frame.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(exoPlayerView.fullScreenWidth, exoPlayerView.fullScreenHeight, 17);
                        View videoView = exoPlayerView.videoView;
                        u_2.x(videoView);
                        videoView.setLayoutParams(params);
                    }
                } else {
                    // Outside full screen, the layout is reset rather than fitted.
                    exoPlayerView.resetVideoLayout();
                }
            }
            Log.d("ExoPlayerView", "onEvents " + str2);
        }
    }

    @Override
    public final void onDeviceDetailsChanged(DeviceDetails details) {
    }

    @Override
    public final void onPlayingChanged(boolean z) {
    }

    @Override
    public final void onTrackGroupsChanged(TrackGroups tracks) {
    }

    @Override
    public final void onVideoDimensionsChanged(VideoDimensions dimensions) {
    }

    @Override
    public final void onFirstFrame() {
    }

    @Override
    public final void onShuffleChanged(boolean z) {
    }

    @Override
    public final void onCuesChanged(List list) {
    }

    @Override
    public final void onStateFlagChanged(int i, boolean z) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        Log.d("ExoPlayerView", "onPlayWhenReadyChanged " + z);
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onPlaybackSpeedChanged(PlaybackSpeed speed) {
    }

    @Override
    public final void onMediaDetailsChanged(MediaDetails details) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Log.d("ExoPlayerView", "onPlaybackStateChanged " + i);
        ExoPlayerView exoPlayerView = this.playerView;
        PlayerStateListener stateListener = exoPlayerView.listener;
        // States are handled by value: 3 as ready, 4 as ended, and 2 as buffering. The listener
        // must be a VideoPlayActivity, or the casts throw ClassCastException.
        if (stateListener != null) {
            int hidden = 8;
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        ((VideoPlayActivity) stateListener).onPlaybackEnded();
                    }
                } else {
                    // Reaching ready clears the saved position and hides the loading view, since 8
                    // is View.GONE.
                    exoPlayerView.savedPosition = 0L;
                    this.ready = true;
                    BaseActivity activity = (VideoPlayActivity) stateListener;
                    Log.d("VideoPlayActivity", "onReady");
                    a_2 binding = activity.binding;
                    u_2.x(binding);
                    ((VideoPlayBinding) binding).loadingView.setVisibility(8);
                }
            } else if (this.ready) {
                // During buffering after the first ready, the loading view is shown (0 is
                // View.VISIBLE) only while the engine reports loading.
                PlayerEngine player = (PlayerEngine) ExoPlayerView.playerOf(exoPlayerView);
                player.checkThread();
                boolean isLoading = player.playbackInfo.isLoading;
                BaseActivity activity2 = (VideoPlayActivity) stateListener;
                Log.d("VideoPlayActivity", "onBufferingChanged " + isLoading);
                a_2 binding2 = activity2.binding;
                u_2.x(binding2);
                VideoPlayBinding videoPlayBinding = (VideoPlayBinding) binding2;
                int visibility = isLoading ? 0 : hidden;
                videoPlayBinding.loadingView.setVisibility(visibility);
            }
        }
    }
}
