// Stand-in for ExoPlayer's DefaultAnalyticsCollector player-released event lambda under the name the R8 build gave it.
package I2;
public final class q_2 {
    public final b_2 eventTime;
    public final int kind;

    public q_2(b_2 eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }
}
