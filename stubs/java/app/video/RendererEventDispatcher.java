// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher, whose listener field is private.
package app.video;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class RendererEventDispatcher {
    public final VideoRendererEventListener listener;

    public RendererEventDispatcher(VideoRendererEventListener listener) {
        this.listener = listener;
    }
}
