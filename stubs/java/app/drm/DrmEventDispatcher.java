// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher: the window and period its events are for.
package app.drm;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Keeps no listeners, unlike ExoPlayer's EventDispatcher, which holds each listener with its
 * handler and sends events to them.
 */
public final class DrmEventDispatcher {
    public final int windowIndex;
    public final MediaSource.MediaPeriodId periodId;

    public DrmEventDispatcher(int windowIndex, MediaSource.MediaPeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
