// Stand-in for ExoPlayer's package-private MediaSourceList: the event handler and the analytics collector its forwarding listeners post to.
package playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.HandlerWrapper;

public final class Holder {
    public final HandlerWrapper dispatcher;
    public final AnalyticsCollector analyticsCollector;

    public Holder(HandlerWrapper dispatcher, AnalyticsCollector analyticsCollector) {
        this.dispatcher = dispatcher;
        this.analyticsCollector = analyticsCollector;
    }
}
