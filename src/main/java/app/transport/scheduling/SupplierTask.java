/*
 * Runs one ContextQuery for a TransportContext against the poll task's event store, inside a store
 * transaction, as a critical section. Mode 0 builds the query with 1 and returns a Boolean; any
 * other mode builds it with 0 and returns an Iterable.
 */
package app.transport.scheduling;

import storage.ContextQuery;
import storage.SqliteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class SupplierTask implements SynchronizationGuard.CriticalSection {
    public final int mode;
    public final PlaybackPollTask owner;
    public final TransportContext request;

    public SupplierTask(PlaybackPollTask playbackPollTask, TransportContext target, int mode) {
        this.mode = mode;
        this.owner = playbackPollTask;
        this.request = target;
    }

    @Override
    public final Object execute() {
        int i = this.mode;
        TransportContext target = this.request;
        PlaybackPollTask playbackPollTask = this.owner;
        switch (i) {
            case 0:
                SqliteEventStore store = (SqliteEventStore) playbackPollTask.eventStore;
                store.getClass();
                Object result = store.inTransaction(new ContextQuery(store, target, 1));
                // getClass throws on a null result, so mode 0 never returns null.
                result.getClass();
                return (Boolean) result;
            default:
                // This path casts the transaction result as it comes, with no null check.
                return (Iterable) ((SqliteEventStore) playbackPollTask.eventStore).inTransaction(
                        new ContextQuery((SqliteEventStore) playbackPollTask.eventStore, target, 0));
        }
    }
}
