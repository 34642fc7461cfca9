// Stand-in for ExoPlayer's DefaultAnalyticsCollector internals under the name the R8 build gave it (M() = the current event time, R = send an event, M = its listener set, k = release).
package I2;
import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public final Listeners M = new Listeners();

    public b_2 M() {
        return new b_2(android.os.SystemClock.elapsedRealtime());
    }

    /**
     * Only stores the event; ExoPlayer's collector dispatches it to listeners.
     */
    public void R(b_2 eventTime, int eventFlag, q_2 event) {
        M.sent.add(event);
    }

    public static final class Listeners {
        public final List<Object> sent = new ArrayList<>();

        public void k() {
            sent.clear();
        }
    }
}
