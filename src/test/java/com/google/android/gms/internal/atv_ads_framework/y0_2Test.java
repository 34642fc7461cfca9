/*
 * Exercises y0_2 through the behaviours its different constructors produce: a value pair, a
 * transport-stream program table reader, a program-stream timestamp search, a grouped map, a load
 * callback that routes data to caching or decoding, a child-to-playlist event mapper and a
 * manifest parser that filters variants. Each test builds its inputs as raw bytes, small fakes or
 * library objects, constructs y0_2 with the matching arguments and checks the observable result.
 * The tests share no state. The search helper reads the library result's private fields by
 * reflection.
 */
package com.google.android.gms.internal.atv_ads_framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Pair;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decode.DecodeJob;
import decode.Strategy;
import playback.WindowInfo;
import ts.TsState;

@RunWith(RobolectricTestRunner.class)
public class y0_2Test {
    @Test
    public void aPairEqualsAnotherWithEqualMembersAndHashesAlike() {
        // Equal members give equal pairs even when both ends are null, while a null against a
        // value makes them unequal.
        assertEquals(new y0_2("a", 7, "b"), new y0_2("a", 7, "b"));
        assertEquals(new y0_2(null, 7, null), new y0_2(null, 7, null));
        assertNotEquals(new y0_2("a", 7, "b"), new y0_2("a", 7, "c"));
        assertNotEquals(new y0_2("a", 7, null), new y0_2("a", 7, "b"));
        assertEquals(new y0_2("a", 7, "b").hashCode(), new y0_2("a", 7, "b").hashCode());
        // The text form shows only the first and third constructor arguments, separated by a
        // space.
        assertEquals("Pair{a b}", new y0_2("a", 7, "b").toString());
    }

    // A PAT section (CRC already stripped): table 0, section syntax bit, 6 header bytes, then
    // 4-byte entries of program number and PID, and 2 stray bytes.
    @Test
    public void theProgramTableOpensOneSectionReaderPerProgramPid() {
        // Three nonzero programs sit on two distinct PIDs, so two program readers are expected.
        byte[] section = {0, (byte) 0xB0, 0, 25, 0, 1, (byte) 0xC1, 0,
                0, 0, (byte) 0xE0, 0x10, // program 0: the network PID, no reader
                0, 1, (byte) 0xE1, 0x00, // program 1 on PID 0x100
                0, 2, (byte) 0xE1, 0x00, // program 2 on the same PID
                0, 3, (byte) 0xE1, 0x01, // program 3 on PID 0x101
                (byte) 0xFF, (byte) 0xFF};
        TsState state = new TsState(0);
        // The section reader wraps a y0_2 built on the same state and is stored under PID 0 as the
        // table's own reader, but the section is fed straight to a second y0_2.
        TsPayloadReader patReader = new com.google.android.exoplayer2.extractor.ts.SectionReader(new y0_2(state));
        state.payloadReaders.put(0, patReader);
        new y0_2(state).consume(new ParsableByteArray(section));
        // pidCount counts distinct program PIDs, not programs: 0x100 and 0x101 give 2.
        assertEquals(2, state.pidCount);
        // Outside mode 2 the reader at key 0 is gone after the table is read, leaving only the two
        // new readers.
        assertEquals(2, state.payloadReaders.size());
        assertTrue(state.payloadReaders.get(0x100) != null && state.payloadReaders.get(0x101) != null);

        // In HLS mode (2) the PAT reader stays for the next segment's table.
        TsState hls = new TsState(2);
        hls.payloadReaders.put(0, patReader);
        new y0_2(hls).consume(new ParsableByteArray(section));
        // The same PAT reader object stays at key 0 next to the two program readers, which makes 3
        // entries.
        assertEquals(patReader, hls.payloadReaders.get(0));
        assertEquals(3, hls.payloadReaders.size());
    }

    // A pack header with the SCR (90 kHz ticks) in its marker-bit layout, then one 2-byte PES packet.
    private static void pack(ByteArrayOutputStream out, long scr) {
        // The 14 header bytes end with 0xF8, a stuffing length of zero, and are followed by an
        // 8-byte video PES packet with 2 payload bytes, so each call writes 22 bytes.
        out.write(new byte[]{0, 0, 1, (byte) 0xBA,
                (byte) (0x44 | (scr >> 27) & 0x38 | (scr >> 28) & 0x03), (byte) (scr >> 20),
                (byte) ((scr >> 12) & 0xF8 | 0x04 | (scr >> 13) & 0x03), (byte) (scr >> 5),
                (byte) ((scr << 3) & 0xF8 | 0x04), 0x01, 0, 0, 0x03, (byte) 0xF8,
                0, 0, 1, (byte) 0xE0, 0, 2, 0x55, 0x55}, 0, 22);
    }

    /**
     * Runs the search over the whole byte array and returns the result's type, timestamp and byte
     * position as one space-separated string.
     */
    private static String search(byte[] stream, long targetUs) throws IOException, ReflectiveOperationException {
        ByteArrayDataSource source = new ByteArrayDataSource(stream);
        // The source is opened before DefaultExtractorInput reads it; the input starts at position
        // 0 and is given the full length.
        source.open(new DataSpec(Uri.EMPTY));
        // MODE_NO_OFFSET keeps the SCR's 90 kHz ticks as plain time, so 90_000 ticks are 1 000 000
        // µs.
        TimestampSearchResult result = new y0_2(new TimestampAdjuster(TimestampAdjuster.MODE_NO_OFFSET))
                .c(new DefaultExtractorInput(source, 0, stream.length), targetUs);
        StringBuilder fields = new StringBuilder();
        for (String name : new String[]{"type", "timestampToUpdate", "bytePositionToUpdate"}) {
            // The result's fields are private, so each one is read reflectively by its name.
            Field field = TimestampSearchResult.class.getDeclaredField(name);
            field.setAccessible(true);
            fields.append(fields.length() > 0 ? " " : "").append(field.get(result));
        }
        return fields.toString();
    }

    // Packs of 22 bytes at 1 s, 2 s and 3 s: the target's pack, the one before an overshoot, or the
    // window's first or last timestamp when the target lies outside it.
    @Test
    public void thePackSearchFindsTheTargetOrTellsWhichWayItLies() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pack(out, 90_000);
        pack(out, 180_000);
        pack(out, 270_000);
        byte[] stream = out.toByteArray();
        // This is the library's unset-time marker, Long.MIN_VALUE + 1, and it is the timestamp
        // expected in a found result.
        long unset = -9223372036854775807L;
        // Both 2.05 s and 2.5 s fall between the 2 s and 3 s packs, so they give the same found
        // result at position 26.
        assertEquals(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND + " " + unset + " 26", search(stream, 2_050_000));
        assertEquals(TimestampSearchResult.TYPE_TARGET_TIMESTAMP_FOUND + " " + unset + " 26", search(stream, 2_500_000));
        // 0.5 s lies before the first pack, so the result reports the first timestamp, 1 s, at
        // position 0.
        assertEquals(TimestampSearchResult.TYPE_POSITION_OVERESTIMATED + " 1000000 0", search(stream, 500_000));
        // 5 s lies past the last pack, so its 3 s timestamp is reported with position 66 = 3 × 22,
        // the end of the stream.
        assertEquals(TimestampSearchResult.TYPE_POSITION_UNDERESTIMATED + " 3000000 66", search(stream, 5_000_000));
    }

    /**
     * Counts how often it is offered back to a pool; equality and hash use only the name, so two
     * keys named a are equal.
     */
    private static final class PoolKey implements grouped.Key {
        final String name;
        int offered;

        PoolKey(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offered++;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PoolKey && ((PoolKey) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    // Glide's GroupedLinkedMap: a get moves its key to the front, removeLast drains from the back
    // and drops emptied keys, handing them back to their pool.
    @Test
    public void theGroupedMapServesTheLeastRecentlyUsedKeyLast() {
        y0_2 map = new y0_2(12);
        PoolKey a = new PoolKey("a");
        PoolKey sameAsA = new PoolKey("a");
        PoolKey c = new PoolKey("c");
        // There are four values under three names: sameAsA equals a, so the text shows one a group
        // holding two values.
        map.J(a, 1);
        map.J(sameAsA, 2);
        map.J(new PoolKey("b"), 3);
        map.J(c, 4);
        // Only the duplicate key's offer count is checked, and it is 1.
        assertEquals(1, sameAsA.offered);
        assertEquals("GroupedLinkedMap( {a:2}, {b:1}, {c:1} )", map.toString());

        // A fresh key equal to a returns that group's later value, 2; after this the back of the
        // order is c, then b.
        assertEquals(2, map.w(new PoolKey("a")));
        assertEquals(4, map.M());
        assertEquals(3, map.M());
        // c's group was emptied by the drain and handed back once.
        assertEquals(1, c.offered);
        assertEquals("GroupedLinkedMap( {a:1}, {b:0} )", map.toString());
        // The last value, 1, comes from a; one more drain on the now empty map gives null, and the
        // text lists no groups.
        assertEquals(1, map.M());
        assertNull(map.M());
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }

    /**
     * Builds LoadData whose key and fetcher both report the given data source; the fetcher's
     * methods do nothing because the test calls the callback itself.
     */
    private static LoadData load(DataSource dataSource) {
        return new LoadData(new ObjectKey(dataSource), new DataFetcher<Object>() {
            @Override public void loadData(Priority priority, DataCallback<? super Object> callback) { }
            @Override public void cleanup() { }
            @Override public void cancel() { }
            @Override public Class<Object> getDataClass() { return Object.class; }
            @Override public DataSource getDataSource() { return dataSource; }
        });
    }

    // Glide's SourceGenerator callback: data the disk-cache strategy keeps goes to the cache first,
    // other data straight to decoding; a load no longer current is ignored.
    @Test
    public void loadedDataIsCachedOrDecodedAsTheDiskCacheStrategySays() {
        // Each listener callback appends a tag, so the order of calls is checked as one list.
        List<String> calls = new ArrayList<>();
        DecodeJob.Listener listener = new DecodeJob.Listener() {
            @Override public void onResult() { calls.add("cache"); }
            @Override public void onDecoded(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key originalKey) { calls.add("decode " + dataSource); }
            @Override public void onLoadFailed(Key originalKey, Exception e, DataFetcher fetcher, DataSource dataSource) { calls.add("failed " + dataSource); }
        };
        // dataStrategy and allStrategy differ only in the number their Strategy is built from; the
        // expected list shows which of them caches LOCAL data.
        DecodeJob dataStrategy = new DecodeJob(new DecodeJob.Helper(new Strategy(2)), listener);
        DecodeJob allStrategy = new DecodeJob(new DecodeJob.Helper(new Strategy(0)), listener);
        for (DataSource source : new DataSource[]{DataSource.LOCAL, DataSource.DATA_DISK_CACHE}) {
            for (DecodeJob job : new DecodeJob[]{dataStrategy, allStrategy}) {
                LoadData current = load(source);
                // The load is marked as the job's current one so the callback built from it below
                // is acted on.
                job.currentLoadData = current;
                new y0_2(current, 0, job).onDataReady("bytes");
                // A REMOTE load that is not current must add no call and must not replace the held
                // result.
                new y0_2(load(DataSource.REMOTE), 0, job).onDataReady("stale");
            }
        }
        // LOCAL data goes to the cache only under dataStrategy, while data-disk-cache data is
        // decoded under both; with the source as the outer loop this gives the order shown.
        assertEquals("[cache, decode LOCAL, decode DATA_DISK_CACHE, decode DATA_DISK_CACHE]", calls.toString());
        // The held result is the current load's bytes, not the stale string.
        assertEquals("bytes", dataStrategy.result);

        // The last loop left allStrategy's current load on DATA_DISK_CACHE, so the failure is
        // reported with that source as the fifth call.
        new y0_2(allStrategy.currentLoadData, 0, allStrategy).onLoadFailed(new IOException());
        assertEquals("failed DATA_DISK_CACHE", calls.get(4));
    }

    // ExoPlayer's MediaSourceList forwarding listener: a child's event is mapped into the playlist.
    @Test
    public void aChildPeriodIsMappedIntoItsPlaylistWindow() {
        // The window holds one period id with window sequence number 7; the 3 it is built with
        // shows up in the mapped indices.
        WindowInfo window = new WindowInfo("window", 3);
        window.mediaPeriodIds.add(new MediaPeriodId("first", 7));
        y0_2 listener = new y0_2(window, 0, null);

        // Child index 2 plus 3 gives 5, and the mapped uid pairs the window uid with the child's
        // uid.
        Pair mapped = listener.z(2, new MediaPeriodId("child", 7));
        assertEquals(5, mapped.first);
        assertEquals(new MediaPeriodId(Pair.create("window", "child"), 7), mapped.second);
        // A sequence number that the window does not hold, 8, gives no mapping at all.
        assertNull(listener.z(2, new MediaPeriodId("child", 8)));
        // A null period still maps the index, which gives 5 together with a null id.
        assertEquals(Pair.create(5, null), listener.z(2, null));
    }

    // ExoPlayer's FilteringManifestParser: with stream keys only the chosen variants are kept.
    @Test
    public void aParsedPlaylistKeepsOnlyTheVariantsOfItsStreamKeys() throws IOException {
        // Two variants, at 800 kbit/s and 2 Mbit/s, in that order.
        byte[] master = ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000\nhigh.m3u8\n").getBytes();
        Uri uri = Uri.parse("https://tv.example/master.m3u8");
        // With an empty key list nothing is filtered, so both variants remain.
        HlsMultivariantPlaylist all = (HlsMultivariantPlaylist) new y0_2(new HlsPlaylistParser(), 27, Collections.emptyList())
                .parse(uri, new ByteArrayInputStream(master));
        assertEquals(2, all.variants.size());
        // The key picks variant index 1, which is the second one, high.m3u8.
        HlsMultivariantPlaylist high = (HlsMultivariantPlaylist) new y0_2(new HlsPlaylistParser(), 27,
                Collections.singletonList(new StreamKey(HlsMultivariantPlaylist.GROUP_INDEX_VARIANT, 1))).parse(uri, new ByteArrayInputStream(master));
        assertEquals(1, high.variants.size());
        // The kept variant's URL is resolved against the multivariant playlist's URI.
        assertEquals("https://tv.example/high.m3u8", high.variants.get(0).url.toString());
    }
}
