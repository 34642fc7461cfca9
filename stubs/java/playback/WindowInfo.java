// Stand-in for ExoPlayer's package-private MediaSourceList.MediaSourceHolder: its period ids, uid and first window index.
package playback;

import java.util.ArrayList;
import java.util.List;

public final class WindowInfo {
    public final List mediaPeriodIds = new ArrayList();
    public final Object periodUid;
    public int windowIndex;

    public WindowInfo(Object periodUid, int windowIndex) {
        this.periodUid = periodUid;
        this.windowIndex = windowIndex;
    }
}
