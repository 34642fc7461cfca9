// Stand-in for ExoPlayer's DrmSessionEventListener as the code calls it (the error may be null).
package app.drm;

import com.google.android.exoplayer2.source.MediaSource;

public interface DrmEventListener {
    /**
     * The only method here, and abstract; in ExoPlayer it is one of several
     * DrmSessionEventListener methods, all defaults with empty bodies.
     */
    void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId periodId, Exception error);
}
