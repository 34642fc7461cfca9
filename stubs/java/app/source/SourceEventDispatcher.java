// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher: the window and period its events are for.
package app.source;
import com.google.android.exoplayer2.source.MediaSource;

public final class SourceEventDispatcher {
    public final int windowIndex;
    public final MediaSource.MediaPeriodId periodId;

    public SourceEventDispatcher(int windowIndex, MediaSource.MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
