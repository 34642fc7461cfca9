// Stand-in for ExoPlayer's DefaultAnalyticsCollector with the private members the R8 build inlined (the player, the period queue, the reading period's event time), over the real collector.
package app.analytics;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import android.os.Looper;

public class AnalyticsCollectorImpl extends DefaultAnalyticsCollector {
    public Player player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();

    public AnalyticsCollectorImpl() {
        super(Clock.DEFAULT);
    }

    @Override
    public void setPlayer(Player player, Looper looper) {
        super.setPlayer(player, looper);
        this.player = player;
    }

    public AnalyticsListener.EventTime readingPeriodEventTime() {
        // Unlike ExoPlayer, which looks up the reading period's own timeline and window index,
        // this stub always uses the player's current timeline and current media item index.
        return generateEventTime(player.getCurrentTimeline(), player.getCurrentMediaItemIndex(), queueTracker.readingPeriod);
    }

    /** The DRM error of a window's period, if there is one. */
    public void onDrmSessionManagerError(int windowIndex, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId periodId, Object error) {
        if (error instanceof Exception) {
            onDrmSessionManagerError(windowIndex, periodId, (Exception) error);
        }
    }

    public void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, FormatChangedEvent event) {
        sendEvent(eventTime, eventFlag, (ListenerSet.Event<AnalyticsListener>) event);
    }
}
