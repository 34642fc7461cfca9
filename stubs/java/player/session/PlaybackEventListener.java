// Stand-in for ExoPlayer's AnalyticsListener under the name the code gives it: it is the real interface.
package player.session;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public interface PlaybackEventListener extends AnalyticsListener {
}
