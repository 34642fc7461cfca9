/*
 * Tests a crash report sender against a stub transport whose schedule reports success at once. One
 * test sets the capacity, the last update time and the queue directly, then checks
 * computeCapacity. The other checks that sending a report completes its task with that report.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.crash.ReportRecord;
import app.handler.HandlerHolder;
import app.settings.QueueSettings;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateLimitedSenderTest {
    /**
     * Calling onSchedule straight away with no error makes scheduling finish inside the call, so a
     * task can be read right after sendReport returns.
     */
    private static final Transport<Object> SCHEDULED = new Transport<Object>() {
        @Override
        public void send(Event<Object> event) {
        }

        @Override
        public void schedule(Event<Object> event, TransportScheduleCallback callback) {
            callback.onSchedule(null);
        }
    };

    @Test
    @SuppressWarnings("unchecked")
    public void theStepRisesPerIntervalWhileTheQueueIsFullAndFallsOtherwise() {
        RateLimitedSender sender = new RateLimitedSender((Transport) SCHEDULED, new QueueSettings(1, 1, 2.0), new HandlerHolder(0));
        sender.capacity = 5;
        // With the last update set 3.5 s back and an empty queue, the capacity falls from 5 to 2.
        sender.lastUpdateMillis = System.currentTimeMillis() - 3500;
        assertEquals(2, sender.computeCapacity());
        // After 9 s the same starting value comes down to 0.
        sender.lastUpdateMillis = System.currentTimeMillis() - 9000;
        assertEquals(0, sender.computeCapacity());

        // With one item queued the capacity rises instead, so 98 becomes 100 after 3 s.
        sender.queue.offer((Runnable) () -> { });
        sender.capacity = 98;
        sender.lastUpdateMillis = System.currentTimeMillis() - 3000;
        assertEquals(100, sender.computeCapacity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aScheduledReportCompletesItsTaskWithTheReport() {
        RateLimitedSender sender = new RateLimitedSender((Transport) SCHEDULED, new QueueSettings(1, 1, 2.0), new HandlerHolder(0));
        ReportRecord record = new ReportRecord("session", "{}");
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        sender.sendReport(record, done);
        // getResult throws if the task is not yet complete, so this also proves that completion
        // happened inside sendReport.
        assertSame(record, done.getTask().getResult());
    }
}
