// Stand-in for MediaSourceList.ForwardingEventListener's load-error lambda, to the analytics collector.
package playback;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

import java.io.IOException;

public final class ErrorTask implements Runnable {
    private final y0_2 owner;
    private final Pair window;
    private final LoadEventInfo info;
    private final MediaLoadData data;
    private final IOException error;
    private final boolean canceled;

    public ErrorTask(y0_2 owner, Pair window, LoadEventInfo info, MediaLoadData data, IOException error, boolean canceled, int kind) {
        this.owner = owner;
        this.window = window;
        this.info = info;
        this.data = data;
        this.error = error;
        this.canceled = canceled;
    }

    @Override
    public void run() {
        ((Holder) owner.J).analyticsCollector.onLoadError((Integer) window.first, (MediaSource.MediaPeriodId) window.second, info, data, error, canceled);
    }
}
