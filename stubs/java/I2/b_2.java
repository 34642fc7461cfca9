// Stand-in for ExoPlayer's AnalyticsListener.EventTime under the name the R8 build gave it.
package I2;
public final class b_2 {
    public final long realtimeMs;

    public b_2(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
