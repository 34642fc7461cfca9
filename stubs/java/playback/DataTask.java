// Stand-in for MediaSourceList.ForwardingEventListener's media-data lambdas: 0 upstream discarded, 1 downstream format changed.
package playback;

import android.util.Pair;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

public final class DataTask implements Runnable {
    private final y0_2 owner;
    private final Pair window;
    private final MediaLoadData data;
    private final int kind;

    public DataTask(y0_2 owner, Pair window, MediaLoadData data, int kind) {
        this.owner = owner;
        this.window = window;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        Holder holder = (Holder) owner.J;
        if (kind == 0) {
            holder.analyticsCollector.onUpstreamDiscarded((Integer) window.first, (MediaSource.MediaPeriodId) window.second, data);
        } else {
            holder.analyticsCollector.onDownstreamFormatChanged((Integer) window.first, (MediaSource.MediaPeriodId) window.second, data);
        }
    }
}
