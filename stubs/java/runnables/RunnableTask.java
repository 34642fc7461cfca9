// Stand-in for ExoPlayer VideoRendererEventListener.EventDispatcher's disabled lambda (kind 1).
package runnables;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.internal.atv_ads_framework.y0_2;

public final class RunnableTask implements Runnable {
    private final y0_2 owner;
    private final DecoderCounters counters;

    public RunnableTask(y0_2 owner, DecoderCounters counters, int kind) {
        this.owner = owner;
        this.counters = counters;
    }

    @Override
    public void run() {
        ((VideoRendererEventListener) owner.J).onVideoDisabled(counters);
    }
}
