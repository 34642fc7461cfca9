// Stand-in for ExoPlayer's SampleQueue.SharedSampleMetadata, which the library keeps private: the DRM session reference of a span of samples.
package source;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class SourceHolder {
    public final DrmSessionManager.DrmSessionReference source;

    public SourceHolder(DrmSessionManager.DrmSessionReference source) {
        this.source = source;
    }
}
