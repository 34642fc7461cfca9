/*
 * Holds a parsed HLS media playlist: sequence numbers, timing, flags, segments, parts and key
 * data. The constructor copies segments, parts and keyData into Guava immutable collections. It
 * then derives endTimeUs from the last part or segment and clamps the given live-edge offset into
 * liveEdgeUs. copy ignores its argument and returns this same instance.
 */
package media.playlist;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

public final class MediaPlaylist extends HlsPlaylist {
    public final int mediaSequence;
    public final long targetDurationUs;
    public final boolean hasEndTag;
    public final boolean isLive;
    public final int discontinuitySequence;
    public final long startOffsetUs;
    public final int version;
    public final long startTimeUs;
    public final long durationUs;
    /**
     * This field hides the HlsPlaylist field of the same name; super receives hasHeader, so
     * reading through an HlsPlaylist reference gives that value instead.
     */
    public final boolean hasIndependentSegments;
    public final boolean hasPartInfo;
    public final long liveEdgeUs;
    public final boolean hasTargetDuration;
    public final DrmInitData serverControl;
    public final ImmutableList segments;
    public final long endTimeUs;
    public final ImmutableList parts;
    public final ImmutableMap keyData;
    public final HlsMediaPlaylist.ServerControl renditionReports;

    public MediaPlaylist(int mediaSequence, String baseUri, List tags, long liveEdgeOffsetUs, boolean hasEndTag, long targetDurationUs, boolean isLive, int discontinuitySequence, long startOffsetUs, int version, long startTimeUs, long durationUs, boolean hasHeader, boolean hasIndependentSegments, boolean hasPartInfo, DrmInitData serverControl, List segments, List parts, HlsMediaPlaylist.ServerControl renditionReports, Map keyData) {
        super(baseUri, tags, hasHeader);
        long endUs;
        long liveEdge;
        this.mediaSequence = mediaSequence;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        this.isLive = isLive;
        this.discontinuitySequence = discontinuitySequence;
        this.startOffsetUs = startOffsetUs;
        this.version = version;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasPartInfo = hasPartInfo;
        this.serverControl = serverControl;
        // Guava copyOf rejects null collections and null elements, keys or values with a
        // NullPointerException.
        this.segments = ImmutableList.copyOf(segments);
        this.parts = ImmutableList.copyOf(parts);
        this.keyData = ImmutableMap.copyOf(keyData);
        // Parts take precedence over segments, and with neither the end time is 0. Example:
        // relativeStartTimeUs 4000000 plus durationUs 2000000 gives 6000000.
        if (!parts.isEmpty()) {
            HlsMediaPlaylist.Part partialSegment = (HlsMediaPlaylist.Part) Iterables.getLast(parts);
            endUs = partialSegment.relativeStartTimeUs + partialSegment.durationUs;
        } else if (segments.isEmpty()) {
            endUs = 0;
        } else {
            HlsMediaPlaylist.Segment fullSegment = (HlsMediaPlaylist.Segment) Iterables.getLast(segments);
            endUs = fullSegment.relativeStartTimeUs + fullSegment.durationUs;
        }
        this.endTimeUs = endUs;
        // The sentinel offset passes through unchanged instead of being clamped.
        if (liveEdgeOffsetUs == -9223372036854775807L) {
            liveEdge = -9223372036854775807L;
        } else {
            // A negative offset counts back from the end of the playlist.
            liveEdge = liveEdgeOffsetUs >= 0 ? Math.min(endUs, liveEdgeOffsetUs) : Math.max(0L, endUs + liveEdgeOffsetUs);
        }
        // Examples with endUs 6000000: offset 10000000 gives 6000000, offset -2000000 gives
        // 4000000, and offset -8000000 gives 0.
        this.liveEdgeUs = liveEdge;
        // True only for a non-negative offset; the sentinel is negative, so it gives false.
        this.hasTargetDuration = liveEdgeOffsetUs >= 0;
        this.renditionReports = renditionReports;
    }

    @Override
    public final MediaPlaylist copy(List list) {
        // Stream keys have no effect; the caller gets the same object back.
        return this;
    }
}
