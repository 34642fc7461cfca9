/*
 * Holds three object slots, a long and a mode that serve three interfaces. handle sends a session
 * id, generator, the long and a payload to the record sink from a provider. schedule wraps a
 * Runnable (mode 1) or a Callable (other modes) with the completer, then runs the wrapper on the
 * executor's delegate after delay in the given TimeUnit. execute, built from a PlaybackPollTask,
 * adds one to the attempt counts of the listed events and stores the next request time for the
 * context.
 */
package app.transport.scheduling;

import executors.DelegatingScheduledExecutor;
import executors.FutureScheduler;
import executors.ScheduledRunnable;
import futures.Completer;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;
import records.RecordSink;
import records.RecordSinkImpl;
import sql.StatementTask;
import storage.NextRequestUpdate;
import storage.SqliteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.TransportContext;
import work.CallableTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import payload.RecordPayload;

public final class ScheduledTask implements SynchronizationGuard.CriticalSection, FutureScheduler, DeferredHandler {
    public final int mode;
    public final Object first;
    public final Object second;
    public final long delay;
    public final Object third;

    /**
     * General constructor whose slot contents must match the method that will be called; schedule
     * is the only reader of mode.
     */
    public ScheduledTask(Object first, Object second, long delay, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.delay = delay;
        this.third = third;
    }

    /**
     * Sets mode 0 and fills the slots with the types execute casts to, so the instance serves
     * execute.
     */
    public ScheduledTask(PlaybackPollTask playbackPollTask, Iterable iterable, TransportContext target, long delay) {
        this.mode = 0;
        this.first = playbackPollTask;
        this.second = iterable;
        this.third = target;
        this.delay = delay;
    }

    @Override
    public final void handle(Provider provider) {
        String sessionId = (String) this.first;
        String generator = (String) this.second;
        RecordPayload payload = (RecordPayload) this.third;
        ((RecordSinkImpl) ((RecordSink) provider.get())).record(sessionId, generator, this.delay, payload);
    }

    @Override
    public final ScheduledFuture schedule(Completer completer) {
        switch (this.mode) {
            case 1:
                DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                TimeUnit timeUnit = (TimeUnit) this.third;
                executor.getClass();
                // The executor, runnable and completer are wrapped together, and the wrapper, not
                // the raw runnable, is what the delegate runs.
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(executor, runnable, completer, 1);
                // The delegate's ScheduledFuture is returned directly, so cancelling it cancels
                // the wrapped run.
                return executor.delegate.schedule(scheduledRunnable, this.delay, timeUnit);
            default:
                DelegatingScheduledExecutor callableExecutor = (DelegatingScheduledExecutor) this.first;
                Callable callable = (Callable) this.second;
                TimeUnit callableUnit = (TimeUnit) this.third;
                callableExecutor.getClass();
                // Same shape as the runnable branch, but the wrapper carries the Callable, so its
                // value can reach the completer through the wrapper.
                CallableTask callableTask = new CallableTask(callableExecutor, callable, completer, 2);
                return callableExecutor.delegate.schedule(callableTask, this.delay, callableUnit);
        }
    }

    @Override
    public final Object execute() {
        PlaybackPollTask playbackPollTask = (PlaybackPollTask) this.first;
        Iterable iterable = (Iterable) this.second;
        TransportContext target = (TransportContext) this.third;
        SqliteEventStore store = (SqliteEventStore) playbackPollTask.eventStore;
        store.getClass();
        // An empty iterable skips the attempt update, but the next request time below is still
        // written.
        if (iterable.iterator().hasNext()) {
            String idList = SqliteEventStore.toIdList(iterable);
            // The increment for the listed _id values and the per-transport count of events at 16
            // or more attempts are passed together to one transaction.
            store.inTransaction(new StatementTask(store, "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + idList, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
        }
        // Next request time is the clock's now plus delay, in its own transaction after the
        // update.
        store.inTransaction(new NextRequestUpdate(((Clock) playbackPollTask.clock).getTime() + this.delay, target));
        return null;
    }
}
