/*
 * Runs one delivery attempt for a TransportContext. It first runs a store critical section, then
 * checks connectivity. With no connected network it schedules the next attempt inside a database
 * transaction; otherwise it hands the current attempt to upload. A SynchronizationException also
 * schedules the next attempt, and onDone runs whatever the outcome.
 */
package app.transport.scheduling;

import functions.IndexedFunction;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import storage.SqliteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import tasks.SwitchTask;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Objects;

public final class TransactionRunnable implements Runnable {
    public final PlaybackPollTask owner;
    public final TransportContext request;
    public final int attempt;
    /**
     * Run in the finally block, so it also runs when upload or scheduling throws.
     */
    public final Runnable onDone;

    public TransactionRunnable(PlaybackPollTask playbackPollTask, TransportContext target, int attempt, Runnable onDone) {
        this.owner = playbackPollTask;
        this.request = target;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        PlaybackPollTask playbackPollTask = this.owner;
        TransportContext target = this.request;
        int currentAttempt = this.attempt;
        Runnable runnable = this.onDone;
        WorkScheduler scheduler = playbackPollTask.scheduler;
        SynchronizationGuard guard = playbackPollTask.guard;
        // A SyncException from anything in this block schedules attempt currentAttempt + 1 instead.
        try {
            EventStore eventStore = playbackPollTask.eventStore;
            Objects.requireNonNull(eventStore);
            // The guard must be a SqliteEventStore for this cast to pass.
            SqliteEventStore store = (SqliteEventStore) guard;
            store.runCriticalSection(new SwitchTask(4, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) playbackPollTask.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // No active network, or one that is not connected, takes the offline path.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                SQLiteDatabase database = store.getDatabase();
                IndexedFunction onLocked = new IndexedFunction(5);
                Clock clock = store.clock;
                long start = clock.getTime();
                // Retries while the database is locked, until the configured timeout passes.
                while (true) {
                    try {
                        database.beginTransaction();
                        break;
                    } catch (SQLiteDatabaseLockedException e) {
                        // With a lockTimeoutMs of 1000, the loop retries about every 50 ms for a
                        // second, then hands the exception to onLocked.
                        if (clock.getTime() < store.config.lockTimeoutMs + start) {
                            SystemClock.sleep(50);
                        } else {
                            onLocked.apply(e);
                            break;
                        }
                    }
                }
                try {
                    // setTransactionSuccessful is reached only after schedule returns, and
                    // endTransaction closes the transaction even if schedule throws.
                    scheduler.schedule(target, currentAttempt + 1, false);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                // The online path passes the current attempt unchanged; only the failure paths add
                // one.
                playbackPollTask.upload(target, currentAttempt);
            }
        } catch (SynchronizationException e) {
            // Attempt 2 failing here schedules attempt 3.
            scheduler.schedule(target, currentAttempt + 1, false);
        } finally {
            runnable.run();
        }
    }
}
