/*
 * Helpers build playlists in which only the fields under test are set. MasterPlaylist gets
 * variants plus audio and subtitle entries; MediaPlaylist gets two fixed segments and optional
 * parts. Every other argument is empty, zero or null. The assertions pin down how each derived
 * field is computed from those inputs.
 */
package media.playlist;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The playlist copies: URL lists, selection by stream key, end time and live edge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaylistTest {
    private static final Format FORMAT = new Format.Builder().build();

    private static HlsMultivariantPlaylist.Variant variant(String url) {
        return new HlsMultivariantPlaylist.Variant(Uri.parse(url), FORMAT, null, null, null, null);
    }

    /**
     * Raw List types let the same helper take variant lists and entry lists; every other list or
     * map argument is empty.
     */
    private static MasterPlaylist master(List variants, List audios, List subtitles) {
        List none = Collections.emptyList();
        return new MasterPlaylist("base", none, variants, audios, subtitles, none, none, null, null, false, Collections.emptyMap(), none);
    }

    @Test
    public void mediaUrlsListEachUrlOnceInFirstSeenOrderAndSelectionKeepsTheNamedEntries() {
        PlaylistEntry audio = new PlaylistEntry(Uri.parse("a"), FORMAT, "g");
        PlaylistEntry noUrl = new PlaylistEntry(null, FORMAT, "g");
        PlaylistEntry subtitle = new PlaylistEntry(Uri.parse("s"), FORMAT, "g");
        MasterPlaylist playlist = master(List.of(variant("v1"), variant("v2"), variant("v1")), List.of(audio, noUrl), List.of(subtitle, audio));
        // URLs are collected from variants first, then audios, then subtitles, each only at its
        // first sight. So v1 and v2 are kept and the repeated v1 skipped; a is kept and the entry
        // with no URL skipped; s is kept and the repeated a skipped.
        assertEquals(List.of(Uri.parse("v1"), Uri.parse("v2"), Uri.parse("a"), Uri.parse("s")), playlist.mediaUrls);

        // The assertions expect group 0 to index variants and group 1 subtitles. Kept entries
        // follow list order, not key order, so keys naming variants 2 and 0 give [0, 2]. No key
        // names an audio, so the audio list comes back empty.
        MasterPlaylist copy = playlist.copy(List.of(new StreamKey(0, 2), new StreamKey(1, 0), new StreamKey(0, 0)));
        assertEquals(List.of(playlist.variants.get(0), playlist.variants.get(2)), copy.variants);
        assertEquals(List.of(subtitle), copy.subtitles);
        assertEquals(Collections.emptyList(), copy.audios);
    }

    private static HlsMediaPlaylist.Segment segment(long startUs, long durationUs) {
        return new HlsMediaPlaylist.Segment("s.ts", null, "", durationUs, 0, startUs, null, null, null, 0, -1, false, Collections.emptyList());
    }

    private static MediaPlaylist media(long liveEdgeOffsetUs, List parts) {
        // The two segments run from 0 to 4 s and from 4 s to 6 s, in microseconds, so with no
        // parts the end time is 6,000,000.
        List segments = List.of(segment(0, 4_000_000), segment(4_000_000, 2_000_000));
        return new MediaPlaylist(0, "base", Collections.emptyList(), liveEdgeOffsetUs, false, 0, true, 0, 0, 3, 0, 0,
                false, false, false, null, segments, parts, null, Collections.emptyMap());
    }

    @Test
    public void theEndComesFromTheLastPartOrSegmentAndTheLiveEdgeStaysInsideIt() {
        assertEquals(6_000_000, media(-2_000_000, Collections.emptyList()).endTimeUs);
        // Both cases fit the end plus the offset, capped at the end: 6,000,000 - 2,000,000 gives
        // 4,000,000, while 6,000,000 + 9,000,000 is capped to 6,000,000.
        assertEquals(4_000_000, media(-2_000_000, Collections.emptyList()).liveEdgeUs);
        assertEquals(6_000_000, media(9_000_000, Collections.emptyList()).liveEdgeUs);
        // This part starts at 6,000,000 and lasts 1,000,000, so it ends at 7,000,000, past the
        // last segment, and the end time comes from it. The huge negative offset shows the end
        // does not depend on the live edge offset.
        HlsMediaPlaylist.Part part = new HlsMediaPlaylist.Part("p.ts", null, 1_000_000, 0, 6_000_000, null, null, null, 0, -1, false, true, false);
        assertEquals(7_000_000, media(-9_223_372_036_854_775_807L, List.of(part)).endTimeUs);
    }
}
