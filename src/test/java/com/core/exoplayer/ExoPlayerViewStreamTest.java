/*
 * Plays URLs through ExoPlayerView against an HttpServer on loopback and checks which source the
 * view picks and the HLS quality list. The server picks content by path: "/live" is an HLS master
 * playlist with five variants, other ".m3u8" paths a one-segment media playlist, ".mpd" DASH,
 * ".../Manifest" Smooth Streaming, and anything else bytes labelled video/mp4 that hold no
 * container. HEAD requests get only headers, so the view's probe sees just the Content-Type. Views
 * are kept so teardown stops every player before the server goes down.
 */
package com.core.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebSettings;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.player.TrackInfo;

/** Plays URLs from a server on localhost: the HEAD probe and the URL pick the source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExoPlayerViewStreamTest {
    /**
     * A finished HLS media playlist with one 2-second segment, served for every variant playlist.
     */
    private static final String MEDIA = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n";
    /**
     * A static DASH manifest with a single 2-second video representation, enough to be parsed into
     * a DashManifest.
     */
    private static final String MPD = "<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
            + " mediaPresentationDuration=\"PT2S\" minBufferTime=\"PT1S\"><Period><AdaptationSet mimeType=\"video/mp4\""
            + " codecs=\"avc1.42c01e\"><Representation id=\"v\" bandwidth=\"100000\" width=\"320\" height=\"240\">"
            + "<BaseURL>v.mp4</BaseURL><SegmentBase indexRange=\"0-99\"/></Representation></AdaptationSet></Period></MPD>";
    /**
     * A Smooth Streaming manifest with one video stream of one chunk; durations are in TimeScale
     * units, so 20,000,000 at 10,000,000 per second is 2 seconds.
     */
    private static final String ISM = "<SmoothStreamingMedia MajorVersion=\"2\" MinorVersion=\"0\" TimeScale=\"10000000\""
            + " Duration=\"20000000\"><StreamIndex Type=\"video\" Chunks=\"1\" QualityLevels=\"1\""
            + " Url=\"QualityLevels({bitrate})/Fragments(video={start time})\"><QualityLevel Index=\"0\" Bitrate=\"100000\""
            + " FourCC=\"H264\" MaxWidth=\"320\" MaxHeight=\"240\" CodecPrivateData=\"000000016742C01E\"/>"
            + "<c t=\"0\" d=\"20000000\"/></StreamIndex></SmoothStreamingMedia>";

    private HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence volatile; holds the
     * User-Agent of the GET for /clip.
     */
    private volatile String clipAgent;
    private final List<ExoPlayerView> views = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the GET is recorded, so a HEAD probe for /clip does not overwrite the agent
            // being checked.
            if (path.equals("/clip") && exchange.getRequestMethod().equals("GET")) {
                clipAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            }
            String type;
            String body;
            if (path.equals("/live")) {
                // "/live" has no extension, so HLS must be recognised from this Content-Type; its
                // case also differs from the media playlists' type below.
                type = "application/vnd.apple.mpegURL";
                StringBuilder sb = new StringBuilder("#EXTM3U\n");
                for (String size : new String[]{"320x200", "854x480", "1280x720", "2560x1440", "3840x2160"}) {
                    // Bandwidth grows with the length of the size string: "320x200" has 7
                    // characters, so 700,000, and "3840x2160" has 9, so 900,000. Each variant URI
                    // is "v" plus the size plus ".m3u8", which the server answers with MEDIA.
                    sb.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(size.length() * 100000)
                            .append(",RESOLUTION=").append(size).append(",CODECS=\"avc1.42c01e\"\nv").append(size).append(".m3u8\n");
                }
                body = sb.toString();
            } else if (path.endsWith(".m3u8")) {
                type = "application/vnd.apple.mpegurl";
                body = MEDIA;
            } else if (path.endsWith(".mpd")) {
                type = "application/dash+xml";
                body = MPD;
            } else if (path.endsWith("/Manifest")) {
                type = "text/xml";
                body = ISM;
            } else {
                type = "video/mp4";
                body = "no container here\n".repeat(100);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            boolean head = exchange.getRequestMethod().equals("HEAD");
            // For HEAD, a length of -1 tells HttpServer to send the headers with no body.
            exchange.sendResponseHeaders(200, head ? -1 : bytes.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        for (ExoPlayerView view : views) {
            view.stop();
        }
        server.stop(0);
    }

    private ExoPlayerView play(String path) {
        // Each view gets its own fully set-up activity as its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExoPlayerView view = new ExoPlayerView(activity, null);
        views.add(view);
        view.setDataSource(Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path));
        view.play();
        return view;
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 seconds, advancing the main looper's clock on each
     * round.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // the player's own thread waits on the clock that idleFor moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void eachUrlGetsTheSourceOfItsType() throws Exception {
        // All four players are started before any waiting begins.
        Player hlsByMime = ExoPlayerView.playerOf(play("/live"));
        Player dash = ExoPlayerView.playerOf(play("/a.mpd"));
        Player ss = ExoPlayerView.playerOf(play("/a.ism/Manifest"));
        Player progressive = ExoPlayerView.playerOf(play("/clip"));
        await(() -> hlsByMime.getCurrentManifest() instanceof HlsManifest);
        await(() -> dash.getCurrentManifest() instanceof DashManifest);
        await(() -> ss.getCurrentManifest() instanceof SsManifest);
        // an mp4 that is no container reaches the extractors, not a manifest parser
        await(() -> progressive.getPlayerError() != null);
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, progressive.getPlayerError().errorCode);
        // the file is asked for as the other sources are, with the web view's user agent
        assertEquals(WebSettings.getDefaultUserAgent(RuntimeEnvironment.getApplication()), clipAgent);
    }

    @Test
    public void theQualityListNamesEachVariantByItsHeight() throws Exception {
        ExoPlayerView view = play("/live");
        // Before the master playlist has loaded the list holds a single entry; it grows once the
        // variants are known.
        assertEquals(1, view.getVideoQuality().size());
        await(() -> view.getVideoQuality().size() > 1);
        List<String> titles = new ArrayList<>();
        for (TrackInfo info : view.getVideoQuality()) {
            titles.add(info.title);
        }
        // Titles follow variant heights with "Auto" first: 320x200 gets no entry of its own,
        // 2560x1440 is named 2K and 3840x2160 4K.
        assertEquals(List.of("Auto", "480p", "720p", "2K", "4K"), titles);
        // Index 3 is the 2K entry, whose width comes from its RESOLUTION attribute.
        assertEquals(2560, view.getVideoQuality().get(3).width);
    }
}
