/*
 * Exercises upload scheduling against a real SqliteEventStore, with a clock fixed at 1,000,000 ms
 * and a WorkScheduler that only records the attempt numbers it receives. PlaybackPollTask is the
 * uploader shared by the task classes. SupplierTask with 0 answers whether events are pending and
 * with 1 loads the batch, ScheduledTask records a failed batch with a back-off, and
 * TransactionRunnable runs one upload attempt. The executor is Runnable::run, so all work runs on
 * the test thread and can be asserted right after each call.
 */
package app.transport.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.time.Clock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import drop.DropReason;
import storage.SqliteEventStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportSchedulingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A constant clock makes every computed time exact: a next-call time is 1,000,000 plus the
     * given delay.
     */
    private final Clock clock = () -> 1_000_000L;
    private final TransportContext target = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
    private final List<Integer> scheduled = new ArrayList<>();
    private final WorkScheduler scheduler = new WorkScheduler() {
        @Override public void schedule(TransportContext ctx, int attempt) { scheduled.add(attempt); }
        @Override public void schedule(TransportContext ctx, int attempt, boolean force) { scheduled.add(attempt); }
    };
    private final SqliteEventStore store = new SqliteEventStore(context, clock);
    private final PlaybackPollTask uploader = new PlaybackPollTask(context, name -> null, store, scheduler, Runnable::run, clock);

    @Test
    public void delayGrowsByAttemptWithinTheTargetTimeAndTheCap() {
        // The test expects DEFAULT priority with values 1000 and 100,000 to give 1000 ms at
        // attempt 1 and 10,905 at attempt 3. A later target time wins when it is further away:
        // 1,050,000 minus the clock's 1,000,000 gives 50,000. At attempt 10 the delay stops at the
        // 100,000 cap.
        SchedulerConfig config = new SchedulerConfig(clock, Collections.singletonMap(Priority.DEFAULT, new ConfigValue(1000, 100_000)));
        assertEquals(1000, config.computeDelay(Priority.DEFAULT, 1_000_000L, 1));
        assertEquals(10_905, config.computeDelay(Priority.DEFAULT, 1_000_000L, 3));
        assertEquals(50_000, config.computeDelay(Priority.DEFAULT, 1_050_000L, 3));
        assertEquals(100_000, config.computeDelay(Priority.DEFAULT, 1_000_000L, 10));
    }

    @Test
    public void aFailedBatchCountsAnAttemptSetsTheNextCallAndDropsTheEventAtSixteen() {
        // One persisted event gives the store something pending for the target.
        store.persist(target, EventInternal.builder().setTransportName("log").setEventMillis(1).setUptimeMillis(1)
                .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), new byte[]{1})).build());
        assertTrue((Boolean) new SupplierTask(uploader, target, 0).execute());
        Iterable batch = (Iterable) new SupplierTask(uploader, target, 1).execute();

        // A failed batch with a 30-second back-off moves the next call time to 1,000,000 + 30,000
        // and raises the event's attempt count to 1, read straight from the events table.
        new ScheduledTask(uploader, batch, target, 30_000L).execute();
        assertEquals(1_030_000L, store.getNextCallTime(target));
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT num_attempts FROM events", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(0));
        }
        // Fifteen more failures bring the count to sixteen, after which the event is gone and
        // SupplierTask reports nothing pending.
        for (int i = 1; i < 16; i++) {
            new ScheduledTask(uploader, batch, target, 0L).execute();
        }
        assertFalse((Boolean) new SupplierTask(uploader, target, 0).execute());
    }

    @Test
    public void withoutANetworkTheNextAttemptIsScheduledAndTheCallbackRuns() {
        // With no active network, the scheduler is expected to get attempt 3 (the given 2 plus
        // one), and the completion callback must still run.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        boolean[] done = {false};
        new TransactionRunnable(uploader, target, 2, () -> done[0] = true).run();
        assertEquals(Collections.singletonList(3), scheduled);
        assertTrue(done[0]);
    }

    @Test
    public void droppedEventsAddUpPerLogSourceAndReasonAsTheStoreReportsThem() {
        // Each MultiEventTask records drops for one log source and reason inside a store
        // transaction. Drops with the same source and reason add up, so 3 + 5 CACHE_FULL give 8,
        // while MESSAGE_TOO_OLD stays separate at 1.
        store.inTransaction(new MultiEventTask(3, "log", DropReason.CACHE_FULL));
        store.inTransaction(new MultiEventTask(5, "log", DropReason.CACHE_FULL));
        store.inTransaction(new MultiEventTask(1, "log", DropReason.MESSAGE_TOO_OLD));
        List<String> dropped = new ArrayList<>();
        for (LogSourceMetrics source : store.store.loadClientMetrics().getLogSourceMetricsList()) {
            for (LogEventDropped event : source.getLogEventDroppedList()) {
                dropped.add(source.getLogSource() + " " + event.getReason() + " " + event.getEventsDroppedCount());
            }
        }
        // Sorted so the assertion does not depend on the order in which the metrics come back.
        Collections.sort(dropped);
        assertEquals("[log CACHE_FULL 8, log MESSAGE_TOO_OLD 1]", dropped.toString());
    }
}
