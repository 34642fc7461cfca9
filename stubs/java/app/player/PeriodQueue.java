// Stand-in for ExoPlayer's package-private MediaPeriodQueue: the analytics collector it reports its queue to.
package app.player;
public final class PeriodQueue {
    public final Object analyticsCollector;

    public PeriodQueue(Object analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
