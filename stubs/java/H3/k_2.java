// Stand-in for ExoPlayer's SphericalGLSurfaceView internals under the name the R8 build gave it (H video-surface listeners, N surface texture, O surface).
package H3;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class k_2 {
    public final CopyOnWriteArrayList H = new CopyOnWriteArrayList();
    public SurfaceTexture N;
    public Surface O;
}
