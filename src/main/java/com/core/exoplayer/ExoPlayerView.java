/*
 * Plays media in an ExoPlayer inside a frame layout. It holds a data source URI and an optional
 * content type, adds one SurfaceView sized to fit the screen, and builds a DASH, SmoothStreaming,
 * HLS or progressive media source that replaces the player's playlist. setDataSource must come
 * before play or attachSurface, which registers the listener, binds the surface and then starts
 * preparation: through DispatchRunnable on a new thread for http URIs, or directly otherwise. The
 * player and its event listener are built lazily on first access, and the track selector serves
 * both the quality list and the size caps.
 */
package com.core.exoplayer;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import playback.PlaybackListener;
import playback.PlayerHost;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import kotlin.text.StringsKt;

import app.player.PlayerListener;
import app.player.TrackInfo;
import app.player.ViewFactory;

import app.tasks.DispatchRunnable;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ExoPlayerView extends FrameLayout implements PlayerHost {

    public static final int sentinelValue;
    public PlaybackListener listener;
    public boolean fullScreen;

    public SurfaceView surfaceView;
    public int displayWidth = 1;
    public int displayHeight = 1;
    /**
     * Stays -1 until a video size is assigned, and updateVideoLayout fits these values to the
     * screen.
     */
    public int videoWidth = -1;
    public int videoHeight = -1;
    /**
     * Size of the surface when the video is fitted to the full screen, with upscaling.
     */
    public int fullScreenWidth = 1;
    public int fullScreenHeight = 1;
    /**
     * Captured once from the display metrics in the constructor and final, so later screen changes
     * are not seen.
     */
    public final int screenWidth;
    public final int screenHeight;

    /**
     * A positive value overrides the player's live position in getCurrentPosition.
     */
    public long savedPosition;
    /**
     * For type 4 URIs, preparePlayback reads this value to choose between HLS and progressive.
     */
    public volatile String contentType;
    public Uri dataSourceUri;

    /**
     * Read by getVideoQuality and rebuilt by setMaxVideoSize. getCurrentMappedTrackInfo returns
     * null until a selection has been made.
     */
    public final DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.getContext());

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both values are built on their first getValue call, so the first getPlayer or
        // getPlayerListener call creates them.
        playerLazy = LazyKt.lazy(new ViewFactory(this, 0));
        playerListenerLazy = LazyKt.lazy(new ViewFactory(this, 1));

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        Log.d("ExoPlayerView", "screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
    }

    public PlayerHost getPlayerHost() {
        return this;
    }

    public final String getContentTypeStr() {
        return this.contentType;
    }

    public final boolean getFullScreen() {
        return this.fullScreen;
    }

    public final void setFullScreen(boolean value) {
        this.fullScreen = value;
    }

    /**
     * Exceptions from stopping or releasing the player are swallowed, so the listener still gets
     * onPlayerReleased.
     */
    public final void release() {
        try {
            getPlayer().stop();
            getPlayer().release();
        } catch (Exception ignored) {
            // the listener is still notified below
        } finally {
            if (listener != null) {
                listener.onPlayerReleased();
            }
        }
    }

    /**
     * Stops and releases the player (the screen's name for release).
     */
    public final void stop() {
        release();
    }

    /**
     * Removing before adding leaves a single registration when this is called repeatedly. Even the
     * first call creates the player and the listener.
     */
    public void setPlayerListener(PlaybackListener listener) {
        this.listener = listener;
        Player player = getPlayer();
        PlayerListener playerListener = getPlayerListener();
        player.removeListener(playerListener);
        Player player1 = getPlayer();
        playerListener = this.getPlayerListener();

        player1.addListener(playerListener);
    }

    private PlayerListener getPlayerListener() {
        return (PlayerListener) this.playerListenerLazy.getValue();
    }

    public final void refreshPlaybackState() {
        ExoPlayer impl = getPlayer();
        // State 3 is Player.STATE_READY, and together with playWhenReady it means playback is
        // running unless a suppression reason is set.
        if (impl.getPlaybackState() == 3 && impl.getPlayWhenReady()) {//是否正在播放
            int suppressionReason = impl.getPlaybackSuppressionReason();
        }

    }

    /**
     * This only stores the URI. Nothing is loaded until play or attachSurface runs.
     */
    public void setDataSource(Uri uri) {
        this.dataSourceUri = uri;
    }

    public final Lazy playerLazy;

    private ExoPlayer getPlayer() {
        Object value = this.playerLazy.getValue();
        return (ExoPlayer) value;
    }

    public static final Player playerOf(ExoPlayerView view) {
        return view.getPlayer();
    }

    public final void pause() {
        Log.d("ExoPlayerView", "pause");
        // The player is not released, so its position and buffer are kept.
        getPlayer().setPlayWhenReady(false);

    }

    public void setMuted(boolean value) {
        // Volume is fully off or at full level. There is no in-between value.
        float volume = value ? 0.0F : 1.0F;
        getPlayer().setVolume(volume);

    }

    public final void setMaxVideoSize(int maxWidth, int maxHeight) {
        DefaultTrackSelector selector = this.trackSelector;

        // If either dimension is 0, both limits are cleared. Otherwise a builder is seeded from
        // the current parameters.
        if (maxWidth != 0 && maxHeight != 0) {
            DefaultTrackSelector.Parameters.Builder parametersBuilder = selector.buildUponParameters();
            parametersBuilder.setMaxVideoSize(maxWidth, maxHeight);
            selector.setParameters(parametersBuilder);
        } else {
            // a zero size lifts the limit
            DefaultTrackSelector.Parameters.Builder parametersBuilder = selector.buildUponParameters();
            parametersBuilder.clearVideoSizeConstraints();
            selector.setParameters(parametersBuilder);
        }

    }

    /**
     * Caps the selected video track at the given size (the quality list's name for setMaxVideoSize).
     */
    public final void setTrackSelectionOverrides(int maxWidth, int maxHeight) {
        setMaxVideoSize(maxWidth, maxHeight);
    }

    public final Lazy playerListenerLazy;

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public long getCurrentPosition() {
        long v = this.savedPosition;
        // For example, a savedPosition of 0 returns the player's position, while 5000 returns 5000
        // whatever the player reports.
        return v <= 0L ? this.getPlayer().getCurrentPosition() : v;
    }

    public final void setPlaybackSpeed(float speed) {
        ExoPlayer impl = getPlayer();
        PlaybackParameters params = impl.getPlaybackParameters();
        // The current pitch is kept, so only speed changes. For example, speed 1.5 with pitch 1.0
        // plays faster at normal pitch.
        PlaybackParameters parameters = new PlaybackParameters(speed, params.pitch);
        impl.setPlaybackParameters(parameters);

    }

    public long getDuration() {
        // During an ad this returns the ad's duration rather than the content's, and C.TIME_UNSET
        // while there is no timeline.
        return getPlayer().getDuration();
    }

    /**
     * Fits the video into the screen without upscaling, keeping the aspect ratio. With a 1920x1080
     * screen, a 3840x2160 video takes the first branch (0.5625 >= 0.5625) and gets 1920x1080. A
     * 1000x2000 video gets 540x1080, and a 640x360 video stays 640x360.
     */
    public final void updateVideoLayout() {
        Log.d("ExoPlayerView", "setOriginalVideoSize " + videoWidth + " x " + videoHeight);
        int width = videoWidth;
        int height = videoHeight;

        try {
            // scale the video size down to the screen
            if (width > this.screenWidth
                    && (float) screenHeight * 1.0F / (float) screenWidth >= (float) height * 1.0F / (float) width) {
                // The screen width is divided by the video's aspect ratio: 1920 / (3840/2160) =
                // 1080.
                displayHeight = (int) ((float) screenWidth / ((float) width * 1.0F / (float) height));
                displayWidth = screenWidth;
            } else {
                if (height > screenHeight) {
                    // Width scales by the same factor that brings the height to the screen height:
                    // 1000/2000*1080 = 540.
                    width = (int) ((float) width * 1.0F / (float) height * (float) screenHeight);
                    displayHeight = screenHeight;
                } else {
                    // With the default -1x-1 video size, this branch gives -1x-1, which is
                    // LayoutParams.MATCH_PARENT, so the surface fills the frame.
                    displayHeight = height;
                }

                displayWidth = width;
            }

            Log.d("ExoPlayerView", "initOriginalVideoSize " + displayWidth + " x " + displayHeight);
        } catch (Exception e) {
            e.printStackTrace();
            // -1 is MATCH_PARENT, so after a failure the surface fills the frame.
            displayHeight = -1;
            displayWidth = -1;
        }

        if (surfaceView != null) {
            // Gravity 17 is Gravity.CENTER, so a surface smaller than the frame is centred.
            LayoutParams layoutParams = new LayoutParams(displayWidth, displayHeight, 17);
            View view = this.surfaceView;
            Objects.requireNonNull(view);
            view.setLayoutParams(layoutParams);
        }

    }

    /**
     * Plays the data source (the screen's name for attachSurface).
     */
    public final void play() {
        attachSurface();
    }

    public final void attachSurface() {

        // The player listener is re-registered only when a PlaybackListener has been set.
        if (listener != null) {
            Player player = getPlayer();

            PlayerListener playerListener = getPlayerListener();
            player.removeListener(playerListener);
            Player player1 = getPlayer();

            PlayerListener playerListener1 = getPlayerListener();
            player1.addListener(playerListener1);

        }

        // The surface is created and added once. Later calls reuse it without recomputing its
        // layout.
        if (this.surfaceView == null) {
            this.surfaceView = new SurfaceView(getContext());
            this.updateVideoLayout();
            this.addView(this.surfaceView);
        }

        SurfaceView sv = this.surfaceView;
        if (sv != null) {
            // A SphericalGLSurfaceView renders through its own surface; a plain SurfaceView
            // through its holder.
            getPlayer().setVideoSurfaceView(sv);
        }

        Uri uri = this.dataSourceUri;
        // A null URI or an empty URI string skips preparation, leaving the surface bound with
        // nothing loaded.
        if (uri != null && String.valueOf(uri).length() > 0) {
            String uriString = String.valueOf(this.dataSourceUri);

            ViewFactory prepareTask = new ViewFactory(this, 2);
            // http sources go through DispatchRunnable on a new thread
            if (StringsKt.startsWith(uriString, "http", false)) {
                (new Thread(new DispatchRunnable(uriString, this, prepareTask, 4))).start();
            } else {
                prepareTask.invoke();
            }

        }
    }

    public final List<TrackInfo> getVideoQuality() {
        // The Auto entry carries 0x0, and passing those values to setTrackSelectionOverrides
        // clears the size limits.
        List qualities = CollectionsKt.mutableListOf(new TrackInfo[]{new TrackInfo("Auto", 0, 0)});

        MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();

        if (mappedTrackInfo != null) {
            // All renderers are scanned. Formats without a height, such as audio, have
            // Format.NO_VALUE (-1) and get no label.
            for (int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {

                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                for (int j = 0; j < trackGroups.length; ++j) {

                    TrackGroup trackGroup = trackGroups.get(j);
                    for (int k = 0; k < trackGroup.length; ++k) {
                        String label;
                        Format format = trackGroup.getFormat(k);
                        int h = format.height;

                        // Each height maps to the highest bucket it reaches, e.g. 1088 gives
                        // 1080p. Heights below 240 are dropped. Several tracks with the same
                        // height each add an entry.
                        if (h >= 4320) {
                            label = "8K";
                        } else if (h >= 2160) {
                            label = "4K";
                        } else if (h >= 1440) {
                            label = "2K";
                        } else if (h >= 1080) {
                            label = "1080p";
                        } else if (h >= 720) {
                            label = "720p";
                        } else if (h >= 480) {
                            label = "480p";
                        } else if (h >= 360) {
                            label = "360p";
                        } else if (h >= 240) {
                            label = "240p";
                        } else {
                            label = null;
                        }

                        int width = format.width;

                        if (label != null) {
                            qualities.add(new TrackInfo(label, width, h));
                        }
                        Log.d("ExoPlayerView", "分辨率: " + width + "x" + h + ", 帧率: " + format.frameRate);
                    }
                }
            }
        }

        return qualities;
    }

    static {
        sentinelValue = 0;
    }

    public static void preparePlayback(ExoPlayerView view) {
        Uri uri = view.dataSourceUri;
        // A null URI throws NullPointerException here, before any source is built.
        Objects.requireNonNull(uri);
        int type = Util.inferContentType(uri);
        // Requests carry the device WebView's default user agent.
        String termUA = WebSettings.getDefaultUserAgent(view.getContext());
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        String userAgentLine = "UA:" + termUA;
        System.out.println(userAgentLine);
        dataSourceFactory.setUserAgent(termUA);
        // Both timeouts are 30 seconds. Cross-protocol redirects let an http request follow a
        // redirect to https and the reverse.
        dataSourceFactory.setConnectTimeoutMs(30000);
        dataSourceFactory.setReadTimeoutMs(30000);
        dataSourceFactory.setAllowCrossProtocolRedirects(true);

        Log.d("ExoPlayerView", "type = " + type + " ,ContentType = " + view.contentType);

        // 0: DASH, 1: SmoothStreaming, 2: HLS, 4: HLS or progressive, decided by content type and URL
        MediaSource mediaSource;
        if (type == 0) {
            DashMediaSource.Factory mediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            // The factory wraps the manifest parser when the media item lists stream keys.
            mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
        } else if (type == 1) {
            SsMediaSource.Factory ssFactory = new SsMediaSource.Factory(dataSourceFactory);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            mediaSource = ssFactory.createMediaSource(mediaItem);
        } else if (type == 2) {
            HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
            mediaSource = hlsFactory.createMediaSource(MediaItem.fromUri(uri));
        } else if (type == 4) {
            String contentType = view.contentType;
            boolean hls = false;
            if (contentType != null) {
                String lowerType = contentType.toLowerCase(Locale.ROOT);
                // A standard HLS type such as application/vnd.apple.mpegurl matches in any letter
                // case.
                hls = lowerType.contains("mpegurl");
            }
            if (!hls) {
                String uriString = uri.toString();
                // Without a matching content type, any URI containing .m3u8, including in a query
                // string, is treated as HLS.
                hls = uriString.contains(".m3u8");
            }

            if (hls) {
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(dataSourceFactory);
                mediaSource = hlsFactory.createMediaSource(MediaItem.fromUri(uri));
            } else {
                Context context = view.getContext();

                // Wrapping the http factory lets file, asset and content URIs be read too, while
                // http URIs still use the configured user agent and timeouts.
                DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(context, dataSourceFactory);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                MediaItem mediaItem = MediaItem.fromUri(uri);

                mediaSource = new ProgressiveMediaSource.Factory(dataSource, extractorsFactory).createMediaSource(mediaItem);
            }
        } else {
            // Any other type throws. It is not caught here, so it reaches whichever code started
            // preparation.
            throw new IllegalStateException("Unsupported type: " + type);
        }

        // replace the playlist with the new source
        ExoPlayer player = view.getPlayer();
        List sources = Collections.singletonList(mediaSource);
        // The new source becomes the only playlist entry, played from its default position.
        player.setMediaSources(sources, true);

        // prepare
        player.prepare();

        // play
        player.play();
    }

}
