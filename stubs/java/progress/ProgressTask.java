// Stand-in for MediaSourceList.ForwardingEventListener's DRM-session-acquired lambda, to the analytics collector.
package progress;

import android.util.Pair;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

import playback.Holder;

public final class ProgressTask implements Runnable {
    private final y0_2 owner;
    private final Pair window;
    private final int state;

    public ProgressTask(y0_2 owner, Pair window, int state, int kind) {
        this.owner = owner;
        this.window = window;
        this.state = state;
    }

    @Override
    public void run() {
        ((Holder) owner.J).analyticsCollector.onDrmSessionAcquired((Integer) window.first, (MediaSource.MediaPeriodId) window.second, state);
    }
}
