// Stand-in for ExoPlayer's private ExoPlayerImpl.ComponentListener as a video renderer listener: the player whose analytics collector gets the renderer's events.
package app.player;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Overrides no callback, so renderer events hit the interface's empty defaults; ExoPlayer's
 * ComponentListener forwards them to the analytics collector.
 */
public final class PlayerEventRelay implements VideoRendererEventListener {
    public final Owner owner;

    public PlayerEventRelay(Object analyticsCollector) {
        this.owner = new Owner(analyticsCollector);
    }

    public static final class Owner {
        public final Object analyticsCollector;

        Owner(Object analyticsCollector) {
            this.analyticsCollector = analyticsCollector;
        }
    }
}
