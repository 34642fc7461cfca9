// Stand-in for play-services-measurement-impl's component holder (obfuscated in the served library): the components AnalyticsImpl reads.
package app.ads;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class MeasurementServices {
    public final Clock clock = DefaultClock.getInstance();
    public final DataHelper dataHelper = new DataHelper();
    public final ScreenTracker screenTracker = new ScreenTracker();
    public final TaskExecutor taskExecutor = new TaskExecutor();
    public final MeasurementCore core = new MeasurementCore(this);
    private final EventRecorder eventRecorder = new EventRecorder();

    public EventRecorder getEventRecorder() {
        return eventRecorder;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * This and checkExecutor check only null; the real holder also throws for a created but
     * uninitialized component.
     */
    public static void checkHelper(Object component) {
        checkInitialized(component);
    }

    public static void checkExecutor(Object component) {
        checkInitialized(component);
    }
}
