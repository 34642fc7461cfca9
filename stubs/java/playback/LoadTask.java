// Stand-in for MediaSourceList.ForwardingEventListener's load lambdas: 0 completed, 1 canceled, 2 started, to the analytics collector.
package playback;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

public final class LoadTask implements Runnable {
    private final y0_2 owner;
    private final Pair window;
    private final LoadEventInfo info;
    private final MediaLoadData data;
    private final int kind;

    public LoadTask(y0_2 owner, Pair window, LoadEventInfo info, MediaLoadData data, int kind) {
        this.owner = owner;
        this.window = window;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaSourceEventListener listener = ((Holder) owner.J).analyticsCollector;
        int windowIndex = (Integer) window.first;
        MediaSource.MediaPeriodId id = (MediaSource.MediaPeriodId) window.second;
        if (kind == 0) {
            listener.onLoadCompleted(windowIndex, id, info, data);
        } else if (kind == 1) {
            listener.onLoadCanceled(windowIndex, id, info, data);
        } else {
            listener.onLoadStarted(windowIndex, id, info, data);
        }
    }
}
