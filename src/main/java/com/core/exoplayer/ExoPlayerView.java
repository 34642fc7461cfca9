package com.core.exoplayer;

import parsers.ElementFactory;

import trackselect.HttpClient2;
import trackselect.MappedTracks;
import trackselect.TrackParameters;
import trackselect.TrackParametersBuilder;

import datasource.DefaultDataSourceFactory;
import datasource.ExtractorsFactory;
import datasource.StreamParser;

import playerutil.MessageHandler;
import playerutil.PendingMessage;
import playerutil.Tracker;

import playercore.ExoPlayerImpl;
import playercore.Format;
import playercore.IllegalSeekPositionException;
import playercore.MediaItem;
import playercore.MediaSourceEntry;
import playercore.MediaSourceHolder;
import playercore.MoveMediaItems;
import playercore.Period;
import playercore.PlaybackInfo;
import playercore.PlaybackParameters;
import playercore.Player;
import playercore.PlayerMessage;
import playercore.PlaylistTimeline;
import playercore.SurfaceCallback;
import playercore.Timeline;
import playercore.VolumeEvent;

import playerview.VideoSurface;

import playback.PlaybackListener;
import playback.PlayerHost;

import drm.DrmSessionManager;

import extractors.DefaultExtractorsFactory;

import stringutil.StringsKt;

import preconditions.AdDebugUtil;

import callbacks.AdsRequestCallback;

import app.player.PlayerListener;
import app.player.TrackInfo;
import app.player.ViewFactory;

import app.tasks.DispatchRunnable;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.leanback.widget.i_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource$Factory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource$Factory;
import com.google.android.gms.internal.atv_ads_framework.y0_2;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;

import textformat.HashUtil;

import mediasource.MediaPeriodId;
import mediasource.MediaSource;
import mediasource.ProgressiveMediaSource;
import mediasource.ShuffleOrder;
import mediasource.SourceTimeline;
import mediasource.TrackGroup;
import mediasource.TrackGroupArray;

import dashsource.DashMediaSource;

import smoothsource.SsMediaSource;

import dashmanifest.DashManifestParser;

import app.errors.DensityConverter;

import drmprovider.DrmSessionManagerProvider;

import lazyinit.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Frame layout that hosts a SurfaceView for the player. The player and its listener are built
 * lazily, on first access through playerLazy and playerListenerLazy.
 */
public final class ExoPlayerView extends FrameLayout implements PlayerHost {

    public static final int RENDERER_INDEX;
    public PlaybackListener listener;
    public boolean fullScreen;

    public SurfaceView surfaceView;
    /**
     * Display size starts at 1x1. Video size starts at -1 x -1 until a size is known.
     */
    public int displayWidth = 1;
    public int displayHeight = 1;
    public int videoWidth = -1;
    public int videoHeight = -1;
    public final int screenWidth;
    public final int screenHeight;

    public long savedPosition;
    /**
     * Volatile so a value written on another thread is visible when preparePlayback reads it.
     */
    public volatile String contentType;
    public Uri dataSourceUri;

    public final HttpClient2 trackSelector = new HttpClient2(this.getContext());

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Factory selector 0 supplies the player and 1 supplies the player listener, matching the
        // casts in getPlayer and getPlayerListener.
        playerLazy = new Lazy(new ViewFactory(this, 0));
        playerListenerLazy = new Lazy(new ViewFactory(this, 1));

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
     * onPlayerReleased. The listener must be a VideoPlayActivity, because it is cast to one.
     */
    public final void release() {
        try {
            ((ExoPlayerImpl) getPlayer()).stopPlayback();
            ((ExoPlayerImpl) getPlayer()).releasePlayer();
        } catch (Exception ignored) {
            // the listener is still notified below
        } finally {
            if (listener != null) {
                VideoPlayActivity activity = (VideoPlayActivity) listener;
                activity.onPlayerReleased();
            }
        }
    }

    public void setPlayerListener(PlaybackListener listener) {
        this.listener = listener;
        Player player = getPlayer();
        PlayerListener playerListener = getPlayerListener();
        ((ExoPlayerImpl) player).removeListener(playerListener);
        Player player1 = getPlayer();
        playerListener = this.getPlayerListener();
        ExoPlayerImpl impl = (ExoPlayerImpl) player1;

        impl.listeners.add(playerListener);
    }

    private PlayerListener getPlayerListener() {
        return (PlayerListener) this.playerListenerLazy.getValue();
    }

    public final void refreshPlaybackState() {
        ExoPlayerImpl impl = (ExoPlayerImpl) getPlayer();
        impl.verifyThread();
        if (impl.playbackInfo.playbackState == 3 && impl.getPlayWhenReady()) {//是否正在播放
            impl.verifyThread();
            int suppressionReason = impl.playbackInfo.playbackSuppressionReason;
        }

    }

    public void setDataSource(Uri uri) {
        this.dataSourceUri = uri;
    }

    public final Lazy playerLazy;

    private Player getPlayer() {
        Object value = this.playerLazy.getValue();
        return (Player) value;
    }

    public static final Player playerOf(ExoPlayerView view) {
        return view.getPlayer();
    }

    public final void pause() {
        Log.d("ExoPlayerView", "pause");
        ExoPlayerImpl player = (ExoPlayerImpl) getPlayer();
        player.verifyThread();
        player.verifyThread();
        int state = player.playbackInfo.playbackState;
        int playerCommand = player.audioFocusManager.updateAudioFocus(state, false);
        // Audio focus is re-evaluated with playWhenReady false, and the result decides the play
        // command passed on.
        player.updatePlayWhenReady(playerCommand, 1, false);

    }

    public void setMuted(boolean value) {
        // Only two volumes are used: 0 when muted and 1 otherwise.
        float volume = value ? 0.0F : 1.0F;
        ExoPlayerImpl impl = (ExoPlayerImpl) getPlayer();
        impl.verifyThread();
        float clamped = Tracker.constrainValue(volume, 0f, 1f);
        // When the volume is unchanged, nothing is sent to the renderers and no event fires.
        if (impl.volume != clamped) {
            impl.volume = clamped;
            // Renderers receive the volume scaled by the audio focus multiplier, while the stored
            // volume stays unscaled.
            impl.sendRendererMessages(1, impl.audioFocusManager.volumeMultiplier * clamped, 2);
            VolumeEvent message = new VolumeEvent(clamped);
            impl.listeners.sendEvent(22, message);
        }

    }

    public final void setMaxVideoSize(int maxWidth, int maxHeight) {
        HttpClient2 selector = this.trackSelector;

        // If either dimension is 0, both limits are cleared. Otherwise a builder is seeded from
        // the current parameters, which are read under the selector lock.
        if (maxWidth != 0 && maxHeight != 0) {
            TrackParameters parameters;
            synchronized (selector.lock) {
                parameters = selector.parameters;
            }

            TrackParametersBuilder parametersBuilder = new TrackParametersBuilder(parameters);
            parametersBuilder.maxVideoWidth = maxWidth;
            parametersBuilder.maxVideoHeight = maxHeight;
            selector.setParameters(parametersBuilder);
        } else {
            // a zero size lifts the limit
            TrackParametersBuilder parametersBuilder = selector.buildUponParameters();
            parametersBuilder.clearVideoSizeConstraints();
            selector.setParameters(parametersBuilder);
        }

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
        // A positive savedPosition overrides the player. A value of 0 or less falls back to the
        // player's live position in milliseconds.
        return v <= 0L ? ((ExoPlayerImpl) this.getPlayer()).currentPositionMs() : v;
    }

    public final void setPlaybackSpeed(float speed) {
        ExoPlayerImpl impl = (ExoPlayerImpl) getPlayer();
        impl.verifyThread();
        PlaybackParameters params = impl.playbackInfo.playbackParameters;
        // Only the speed changes; the current pitch is kept.
        PlaybackParameters parameters = new PlaybackParameters(speed, params.pitch);
        impl.verifyThread();
        // Equal parameters post nothing. Each posted change increments pendingOperationAcks.
        if (!impl.playbackInfo.playbackParameters.equals(parameters)) {
            PlaybackInfo playbackInfo = impl.playbackInfo.copyWithPlaybackParameters(parameters);
            impl.pendingOperationAcks++;
            impl.internalPlayer.handler.obtainMessage(4, parameters).sendToTarget();
            impl.updatePlaybackInfo(playbackInfo, 0, 1, false, 5, -9223372036854775807L);
        }

    }

    public long getDuration() {
        ExoPlayerImpl impl = (ExoPlayerImpl) getPlayer();
        impl.verifyThread();
        long value;
        // During an ad this returns the ad's duration rather than the content's.
        if (impl.isPlayingAd()) {
            PlaybackInfo playbackInfo = impl.playbackInfo;
            MediaPeriodId mediaPeriodId = playbackInfo.periodId;
            playbackInfo.timeline.getPeriodByUid(mediaPeriodId.periodUid, impl.period);
            Period period = impl.period;
            value = Tracker.usToMs(period.adDurationUs(mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup));
        } else {
            Timeline timeline = impl.currentTimeline();
            if (timeline.isEmpty()) {
                // Long.MIN_VALUE + 1 is returned while there is no timeline.
                value = -9223372036854775807L;
            } else {
                int currentI = impl.currentWindowIndex();

                value = Tracker.usToMs(timeline.getWindow(currentI, impl.window, 0L).durationUs);
            }
        }

        return value;
    }

    /**
     * Fits the video inside the screen without upscaling. On a 1920x1080 screen, 3840x2160 becomes
     * 1920x1080, 4000x3000 becomes 1440x1080, 1000x2000 becomes 540x1080, and 640x360 stays
     * 640x360.
     */
    public final void updateVideoLayout() {
        Log.d("ExoPlayerView", "setOriginalVideoSize " + videoWidth + " x " + videoHeight);
        int width = videoWidth;
        int height = videoHeight;

        try {
            // scale the video size down to the screen
            if (width > this.screenWidth
                    && (float) screenHeight * 1.0F / (float) screenWidth >= (float) height * 1.0F / (float) width) {
                displayHeight = (int) ((float) screenWidth / ((float) width * 1.0F / (float) height));
                displayWidth = screenWidth;
            } else {
                if (height > screenHeight) {
                    width = (int) ((float) width * 1.0F / (float) height * (float) screenHeight);
                    displayHeight = screenHeight;
                } else {
                    // With the initial -1 x -1 video size both display sizes become -1, which
                    // LayoutParams reads as MATCH_PARENT.
                    displayHeight = height;
                }

                displayWidth = width;
            }

            Log.d("ExoPlayerView", "initOriginalVideoSize " + displayWidth + " x " + displayHeight);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the surface falls back to -1 x -1, which means match parent.
            displayHeight = -1;
            displayWidth = -1;
        }

        if (surfaceView != null) {
            // Gravity 17 is Gravity.CENTER, so any letterboxing is split evenly on both sides.
            LayoutParams layoutParams = new LayoutParams(displayWidth, displayHeight, 17);
            View view = this.surfaceView;
            Objects.requireNonNull(view);
            view.setLayoutParams(layoutParams);
        }

    }

    public final void attachSurface() {

        // The player listener is re-registered only after setPlayerListener has set a listener.
        if (listener != null) {
            Player player = getPlayer();

            PlayerListener playerListener = getPlayerListener();
            ((ExoPlayerImpl) player).removeListener(playerListener);
            Player player1 = getPlayer();

            PlayerListener playerListener1 = getPlayerListener();
            ExoPlayerImpl impl = (ExoPlayerImpl) player1;
            impl.listeners.add(playerListener1);

        }

        // The SurfaceView is created only once. It is sized by updateVideoLayout before being
        // added, so it never appears at a default size.
        if (this.surfaceView == null) {
            this.surfaceView = new SurfaceView(getContext());
            this.updateVideoLayout();
            this.addView(this.surfaceView);
        }

        SurfaceView sv = this.surfaceView;
        if (sv != null) {
            ExoPlayerImpl player = (ExoPlayerImpl) getPlayer();

            player.verifyThread();
            // A VideoSurface renders through its own surface. Its callback is registered, and the
            // current surface size is reported at once.
            if (sv instanceof VideoSurface) {
                player.removeSurfaceCallbacks();
                player.sphericalView = (VideoSurface) sv;
                PlayerMessage message = player.createMessage(player.frameMetadataListener);
                AdDebugUtil.checkState(!message.sent);
                message.messageType = 10000;
                VideoSurface videoSurface1 = player.sphericalView;
                AdDebugUtil.checkState(!message.sent);
                message.payload = videoSurface1;
                message.send();
                CopyOnWriteArrayList surfaceListeners = player.sphericalView.videoSurfaceListeners;
                SurfaceCallback callback = player.surfaceCallback;
                surfaceListeners.add(callback);
                player.setVideoOutput(player.sphericalView.getVideoSurface());

                SurfaceHolder holder = sv.getHolder();

                player.surfaceHolderSurfaceIsOutput = false;
                player.surfaceHolder = holder;
                holder.addCallback(callback);

                Surface surface = player.surfaceHolder.getSurface();
                if (surface != null && surface.isValid()) {
                    Rect frame = player.surfaceHolder.getSurfaceFrame();
                    player.onSurfaceSizeChanged(frame.width(), frame.height());
                } else {
                    // A missing or invalid surface is reported as 0x0 until the holder callback
                    // fires.
                    player.onSurfaceSizeChanged(0, 0);
                }

            } else {
                player.setVideoSurfaceHolder(sv.getHolder());
            }

            Player plyaer = this.getPlayer();
            SurfaceHolder haolder = sv.getHolder();
            ((ExoPlayerImpl) plyaer).setVideoSurfaceHolder(haolder);
        }

        Uri uri = this.dataSourceUri;
        // A null or empty URI prepares nothing.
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
        // The list always starts with "Auto" at 0x0. When no track mapping exists yet, that is the
        // only entry.
        List qualities = DensityConverter.mutableListOf(new TrackInfo[]{new TrackInfo("Auto", 0, 0)});

        MappedTracks mappedTrackInfo = this.trackSelector.mappedTrackInfo;

        if (mappedTrackInfo != null) {
            // Every renderer's groups are scanned, not only video ones. A format with a height
            // below 240 gets no label and is left out.
            for (int i = 0; i < mappedTrackInfo.rendererCount; ++i) {

                TrackGroupArray trackGroups = mappedTrackInfo.trackGroupsByRenderer[i];
                for (int j = 0; j < trackGroups.length; ++j) {

                    TrackGroup trackGroup = trackGroups.get(j);
                    for (int k = 0; k < trackGroup.length; ++k) {
                        String label;
                        Format format = trackGroup.formats[k];
                        int h = format.height;

                        // Labels use the lowest threshold reached. For example, a height of 1080
                        // gives "1080p", 1440 gives "2K", and 719 gives "480p". Formats of equal
                        // height add separate entries.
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
        RENDERER_INDEX = 0;
    }

    /**
     * Requires dataSourceUri to be set. It builds a media source for the URI, replaces the
     * playlist with it, prepares the player, and starts playback, in that order.
     */
    public static void preparePlayback(ExoPlayerView view) {
        Uri uri = view.dataSourceUri;
        Objects.requireNonNull(uri);
        int type = Tracker.inferContentType(uri);
        // Requests carry the WebView default user agent, with 30-second connect and read timeouts.
        // Redirects may switch between http and https.
        String termUA = WebSettings.getDefaultUserAgent(view.getContext());
        StreamParser dataSourceFactory = new StreamParser();
        String userAgentLine = "UA:" + termUA;
        System.out.println(userAgentLine);
        dataSourceFactory.userAgent = termUA;
        dataSourceFactory.connectTimeoutMs = 30000;
        dataSourceFactory.readTimeoutMs = 30000;
        dataSourceFactory.allowCrossProtocolRedirects = true;

        Log.d("ExoPlayerView", "type = " + type + " ,ContentType = " + view.contentType);

        // 0: DASH, 1: SmoothStreaming, 2: HLS, 4: HLS or progressive, decided by content type and URL
        MediaSource mediaSource;
        if (type == 0) {
            DashMediaSource$Factory mediaSourceFactory = new DashMediaSource$Factory(dataSourceFactory);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            DashManifestParser dashParser = new DashManifestParser();
            List streamKeys = mediaItem.localConfiguration.streamKeys;
            ExtractorsFactory manifestParser = dashParser;
            // The manifest parser is wrapped only when the media item lists stream keys.
            if (!streamKeys.isEmpty()) {
                manifestParser = new y0_2(dashParser, 27, streamKeys);
            }

            mediaSource = new DashMediaSource(
                    mediaItem,
                    mediaSourceFactory.b,
                    manifestParser,
                    mediaSourceFactory.a,
                    mediaSourceFactory.d,
                    mediaSourceFactory.c.get(mediaItem),
                    mediaSourceFactory.e,
                    mediaSourceFactory.f
            );
        } else if (type == 1) {
            SsMediaSource$Factory ssFactory = new SsMediaSource$Factory(dataSourceFactory);
            MediaItem mediaItem = MediaItem.fromUri(uri);

            ElementFactory elementFactory = new ElementFactory(29);
            List streamKeys = mediaItem.localConfiguration.streamKeys;
            ExtractorsFactory manifestParser = elementFactory;
            if (!streamKeys.isEmpty()) {
                manifestParser = new y0_2(elementFactory, 27, streamKeys);
            }

            mediaSource = new SsMediaSource(
                    mediaItem,
                    ssFactory.b,
                    manifestParser,
                    ssFactory.a,
                    ssFactory.c,
                    ssFactory.d.get(mediaItem),
                    ssFactory.e,
                    ssFactory.f
            );
        } else if (type == 2) {
            HlsMediaSource$Factory hlsFactory = new HlsMediaSource$Factory(dataSourceFactory);
            mediaSource = hlsFactory.a(MediaItem.fromUri(uri));
        } else if (type == 4) {
            String contentType = view.contentType;
            boolean hls = false;
            // The content type is matched case-insensitively, but the ".m3u8" URL check is
            // case-sensitive.
            if (contentType != null) {
                String lowerType = contentType.toLowerCase(Locale.ROOT);
                hls = StringsKt.contains(lowerType, "mpegurl");
            }
            if (!hls) {
                String uriString = uri.toString();
                hls = StringsKt.contains(uriString, ".m3u8");
            }

            if (hls) {
                HlsMediaSource$Factory hlsFactory = new HlsMediaSource$Factory(dataSourceFactory);
                mediaSource = hlsFactory.a(MediaItem.fromUri(uri));
            } else {
                Context context = view.getContext();

                DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(context);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                AdsRequestCallback extractorCallback = new AdsRequestCallback(20, extractorsFactory);
                DrmSessionManagerProvider drmProvider = new DrmSessionManagerProvider(4);
                i_2 errorPolicy = new i_2(2);
                MediaItem mediaItem = MediaItem.fromUri(uri);

                Object tag = mediaItem.localConfiguration.tag;

                DrmSessionManager drmSessionManager = drmProvider.get(mediaItem);
                mediaSource = new ProgressiveMediaSource(mediaItem, dataSource, extractorCallback, drmSessionManager, errorPolicy, 1048576);
            }
        } else {
            // Any type other than 0, 1, 2 or 4 throws.
            throw new IllegalStateException(HashUtil.concat("Unsupported type: ", type));
        }

        // replace the playlist with the new source
        ExoPlayerImpl player = (ExoPlayerImpl) view.getPlayer();
        player.verifyThread();
        List sources = Collections.singletonList(mediaSource);
        player.verifyThread();
        player.currentWindowIndexInternal();
        player.currentPositionMs();
        player.pendingOperationAcks++;
        ArrayList holders = player.mediaSourceHolders;
        // Every existing holder is removed first, so the new source becomes the only playlist
        // entry, at index 0.
        if (!holders.isEmpty()) {
            player.removeMediaSourceHolders(holders.size());
        }

        ArrayList newHolders = new ArrayList<>();
        for (int index = 0; index < sources.size(); index++) {
            MediaSource entrySource = (MediaSource) sources.get(index);
            boolean lazyPreparation = player.useLazyPreparation;
            MediaSourceHolder holder = new MediaSourceHolder(entrySource, lazyPreparation);
            newHolders.add(holder);
            Object uid = holder.uid;
            SourceTimeline sourceTimeline = holder.mediaSource.timeline;
            holders.add(index, new MediaSourceEntry(sourceTimeline, uid));
        }

        // The shuffle order grows by the number of inserted holders, keeping it the same size as
        // the holder list.
        player.shuffleOrder = player.shuffleOrder.cloneAndInsert(newHolders.size());
        ArrayList currentHolders = player.mediaSourceHolders;
        ShuffleOrder shuffleOrder = player.shuffleOrder;
        PlaylistTimeline timeline = new PlaylistTimeline(currentHolders, shuffleOrder);
        if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
            throw new IllegalSeekPositionException();
        }

        int firstWindow = timeline.firstWindowIndex(false);
        PlaybackInfo maskedInfo = player.maskTimeline(player.playbackInfo, timeline,
                player.periodPositionFor(timeline, firstWindow, -9223372036854775807L));
        int state = maskedInfo.playbackState;
        // An idle state 1 is kept. Otherwise the state becomes 2 when the first window lies inside
        // the timeline, and 4 when it does not.
        if (firstWindow != -1 && state != 1) {
            if (!timeline.isEmpty() && firstWindow < timeline.windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }

        PlaybackInfo newInfo = maskedInfo.copyWithPlaybackState(state);
        long startPositionUs = Tracker.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder1 = player.shuffleOrder;
        player.internalPlayer.handler.obtainMessage(17,
                new MoveMediaItems(newHolders, shuffleOrder1, firstWindow, startPositionUs)).sendToTarget();
        // A discontinuity is reported only when the period changes and the old timeline was not
        // empty.
        player.updatePlaybackInfo(newInfo, 0, 1,
                !player.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid)
                        && !player.playbackInfo.timeline.isEmpty(),
                4, player.contentPositionUs(newInfo));

        // prepare
        ExoPlayerImpl player1 = (ExoPlayerImpl) view.getPlayer();
        player1.verifyThread();
        boolean playWhenReady = player1.getPlayWhenReady();
        int playerCommand = player1.audioFocusManager.updateAudioFocus(2, playWhenReady);
        player1.updatePlayWhenReady(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
        PlaybackInfo currentInfo = player1.playbackInfo;
        // Prepare acts only from state 1. It clears any earlier error, then moves to state 2, or
        // to 4 when the timeline installed above is empty.
        if (currentInfo.playbackState == 1) {
            PlaybackInfo clearedInfo = currentInfo.copyWithPlaybackError(null);
            PlaybackInfo preparingInfo = clearedInfo.copyWithPlaybackState(!clearedInfo.timeline.isEmpty() ? 2 : 4);
            player1.pendingOperationAcks++;
            MessageHandler handler = player1.internalPlayer.handler;
            PendingMessage pendingMessage = MessageHandler.obtainPendingMessage();
            pendingMessage.message = handler.androidHandler.obtainMessage(0);
            pendingMessage.sendToTarget();
            player1.updatePlaybackInfo(preparingInfo, 1, 1, false, 5, -9223372036854775807L);
        }

        // play
        ExoPlayerImpl player2 = (ExoPlayerImpl) view.getPlayer();
        player2.verifyThread();
        player2.verifyThread();
        int playbackState = player2.playbackInfo.playbackState;
        // Playback is requested with playWhenReady true, but the audio focus result decides the
        // command actually applied.
        int playCommand = player2.audioFocusManager.updateAudioFocus(playbackState, true);
        player2.updatePlayWhenReady(playCommand, playCommand == 1 ? 1 : 2, true);
    }

}
