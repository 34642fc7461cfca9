// Stand-in for datatransport's Uploader, whose fields are private: holds what its lambdas read and hands the upload to the real Uploader.
package app.transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;

import java.util.concurrent.Executor;

import storage.SqliteEventStore;

public final class PlaybackPollTask {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;
    public final Clock clock;
    private final Uploader uploader;

    public PlaybackPollTask(Context context, BackendRegistry backends, SqliteEventStore store, WorkScheduler scheduler, Executor executor, Clock clock) {
        this.context = context;
        this.eventStore = store;
        this.scheduler = scheduler;
        this.guard = store;
        this.clock = clock;
        this.uploader = new Uploader(context, backends, store.store, scheduler, executor, store.store, clock, new UptimeClock(), store.store);
    }

    /**
     * Runs logAndUpdateState at once on the calling thread, unlike datatransport's
     * Uploader.upload, which queues the work on its executor and checks the network first.
     */
    public void upload(TransportContext target, int attempt) {
        uploader.logAndUpdateState(target, attempt);
    }
}
