// Stand-in for MediaSourceList.ForwardingEventListener's DRM lambdas: 0 keys loaded, 1 restored, 2 removed, 3 session released.
package playback;

import android.util.Pair;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

public final class EventTask implements Runnable {
    private final y0_2 owner;
    private final Pair window;
    private final int kind;

    public EventTask(y0_2 owner, Pair window, int kind) {
        this.owner = owner;
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsCollector collector = ((Holder) owner.J).analyticsCollector;
        int windowIndex = (Integer) window.first;
        MediaSource.MediaPeriodId id = (MediaSource.MediaPeriodId) window.second;
        switch (kind) {
            case 0:
                collector.onDrmKeysLoaded(windowIndex, id);
                break;
            case 1:
                collector.onDrmKeysRestored(windowIndex, id);
                break;
            case 2:
                collector.onDrmKeysRemoved(windowIndex, id);
                break;
            default:
                collector.onDrmSessionReleased(windowIndex, id);
        }
    }
}
