package media.playlist;

import app.util.collect.F_2;
import app.util.collect.I_2;

import com.google.android.gms.internal.ads.Yw;

import java.util.List;
import java.util.Map;

/**
 * Playlist of full segments and partial segments, with times in microseconds. The end time and the
 * live edge are worked out once, here in the constructor.
 */
public final class MediaPlaylist extends Playlist {
    public final int mediaSequence;
    public final long targetDurationUs;
    public final boolean hasEndTag;
    public final boolean isLive;
    public final int discontinuitySequence;
    public final long startOffsetUs;
    public final int version;
    public final long startTimeUs;
    public final long durationUs;
    public final boolean hasIndependentSegments;
    public final boolean hasPartInfo;
    public final long liveEdgeUs;
    public final boolean hasTargetDuration;
    public final L2.j_2 serverControl;
    public final F_2 segments;
    public final long endTimeUs;
    public final F_2 parts;
    public final I_2 keyData;
    public final RenditionReports renditionReports;

    public MediaPlaylist(int mediaSequence, String baseUri, List tags, long liveEdgeOffsetUs, boolean hasEndTag, long targetDurationUs, boolean isLive, int discontinuitySequence, long startOffsetUs, int version, long startTimeUs, long durationUs, boolean hasHeader, boolean hasIndependentSegments, boolean hasPartInfo, L2.j_2 serverControl, List segments, List parts, RenditionReports renditionReports, Map keyData) {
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
        this.segments = F_2.w(segments);
        this.parts = F_2.w(parts);
        this.keyData = I_2.b(keyData);
        // Parts take precedence over segments, and with neither the end time is 0. Example:
        // relativeStartUs 4000000 plus durationUs 2000000 gives 6000000.
        if (!parts.isEmpty()) {
            PartialSegment partialSegment = (PartialSegment) Yw.v(parts);
            endUs = partialSegment.relativeStartUs + partialSegment.durationUs;
        } else if (segments.isEmpty()) {
            endUs = 0;
        } else {
            FullSegment fullSegment = (FullSegment) Yw.v(segments);
            endUs = fullSegment.relativeStartUs + fullSegment.durationUs;
        }
        this.endTimeUs = endUs;
        // The sentinel offset passes through unchanged. Any other non-negative offset is capped at
        // endUs, and a negative one is floored at 0. With endUs 6000000, offset -2000000 gives
        // 4000000 and offset 9000000 gives 6000000.
        if (liveEdgeOffsetUs == -9223372036854775807L) {
            liveEdge = -9223372036854775807L;
        } else {
            // A negative offset counts back from the end of the playlist.
            liveEdge = liveEdgeOffsetUs >= 0 ? Math.min(endUs, liveEdgeOffsetUs) : Math.max(0L, endUs + liveEdgeOffsetUs);
        }
        this.liveEdgeUs = liveEdge;
        // True only for a non-negative offset, so the sentinel and negative offsets both give
        // false.
        this.hasTargetDuration = liveEdgeOffsetUs >= 0;
        this.renditionReports = renditionReports;
    }

    /**
     * Returns this same instance, and the selection list is ignored.
     */
    @Override
    public final Object copyWithSelection(List list) {
        return this;
    }
}
