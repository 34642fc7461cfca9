package app.transport.scheduling;

import functions.IndexedFunction;
import storage.EventStore;
import storage.SqliteEventStore;
import sync.CriticalSectionRunner;
import sync.SyncException;
import tasks.SwitchTask;
import time.DefaultClock;
import transport.TransportTarget;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import java.util.Objects;

/**
 * Runs one delivery attempt for a target. onDone runs in the finally block on every path.
 */
public final class TransactionRunnable implements Runnable {
    public final PlaybackPollTask owner;
    public final TransportTarget request;
    public final int attempt;
    public final Runnable onDone;

    public TransactionRunnable(PlaybackPollTask playbackPollTask, TransportTarget target, int attempt, Runnable onDone) {
        this.owner = playbackPollTask;
        this.request = target;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        PlaybackPollTask playbackPollTask = this.owner;
        TransportTarget target = this.request;
        int i = this.attempt;
        Runnable runnable = this.onDone;
        Scheduler scheduler = playbackPollTask.scheduler;
        CriticalSectionRunner guard = playbackPollTask.guard;
        // A SyncException from anything in this block schedules attempt i + 1 instead.
        try {
            EventStore eventStore = playbackPollTask.eventStore;
            Objects.requireNonNull(eventStore);
            SqliteEventStore store = (SqliteEventStore) guard;
            store.runCriticalSection(new SwitchTask(4, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) playbackPollTask.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // With no connected network nothing is uploaded. The next attempt is scheduled inside
            // a database transaction.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                SQLiteDatabase database = store.getDatabase();
                IndexedFunction onLocked = new IndexedFunction(5);
                DefaultClock clock = (DefaultClock) store.clock;
                long start = clock.getTime();
                // Retries while the database is locked, until the configured timeout passes.
                while (true) {
                    try {
                        database.beginTransaction();
                        break;
                    } catch (SQLiteDatabaseLockedException e) {
                        // Polls every 50 ms. Once lockTimeoutMs has passed, the lock exception
                        // goes to onLocked and the loop exits.
                        if (clock.getTime() < store.config.lockTimeoutMs + start) {
                            SystemClock.sleep(50);
                        } else {
                            onLocked.apply(e);
                            break;
                        }
                    }
                }
                try {
                    ((TaskScheduler) scheduler).schedule(target, i + 1, false);
                    // The transaction is marked successful only if scheduling returned normally.
                    // Otherwise endTransaction runs without it.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                playbackPollTask.upload(target, i);
            }
        } catch (SyncException e) {
            ((TaskScheduler) scheduler).schedule(target, i + 1, false);
        } finally {
            runnable.run();
        }
    }
}
