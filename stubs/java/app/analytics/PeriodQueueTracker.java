// Stand-in for ExoPlayer's package-private DefaultAnalyticsCollector.MediaPeriodQueueTracker: the queue of periods and which one plays, reads and is current.
package app.analytics;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PeriodQueueTracker {
    public final Timeline.Period period = new Timeline.Period();
    public List queue = Collections.emptyList();
    public MediaSource.MediaPeriodId playingPeriod;
    public MediaSource.MediaPeriodId readingPeriod;
    public MediaSource.MediaPeriodId currentPeriod;
    public final Map<MediaSource.MediaPeriodId, Timeline> timelines = new HashMap<>();

    /** The queued period the player is in, or null. */
    public static MediaSource.MediaPeriodId findCurrentPeriod(Object player, List queue, MediaSource.MediaPeriodId playing, Timeline.Period period) {
        Player p = (Player) player;
        Timeline timeline = p.getCurrentTimeline();
        // Unlike ExoPlayer, which also matches ad group and ad index, this stub returns the queue
        // head or the playing period during ads or on an empty timeline, and otherwise matches by
        // period uid alone.
        if (timeline.isEmpty() || p.isPlayingAd()) {
            return queue.isEmpty() ? playing : (MediaSource.MediaPeriodId) queue.get(0);
        }
        Object uid = timeline.getUidOfPeriod(p.getCurrentPeriodIndex());
        for (Object id : queue) {
            if (((MediaSource.MediaPeriodId) id).periodUid.equals(uid)) {
                return (MediaSource.MediaPeriodId) id;
            }
        }
        return playing != null && playing.periodUid.equals(uid) ? playing : null;
    }

    public void updateTimelines(Timeline timeline) {
        timelines.clear();
        for (Object id : queue) {
            timelines.put((MediaSource.MediaPeriodId) id, timeline);
        }
        if (currentPeriod != null) {
            timelines.put(currentPeriod, timeline);
        }
    }
}
