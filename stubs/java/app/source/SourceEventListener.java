// Stand-in for ExoPlayer's MediaSourceEventListener as the code calls it (the load data may be null).
package app.source;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface SourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData);
}
