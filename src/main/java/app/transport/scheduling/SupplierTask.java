package app.transport.scheduling;

import storage.ContextQuery;
import storage.SqliteEventStore;
import sync.GuardedTask;
import transport.TransportTarget;

/**
 * Mode 0 returns a Boolean from query flag 1. Any other mode returns an Iterable from flag 0. Both
 * run in a store transaction.
 */
public final class SupplierTask implements GuardedTask {
    public final int mode;
    public final PlaybackPollTask owner;
    public final TransportTarget request;

    public SupplierTask(PlaybackPollTask playbackPollTask, TransportTarget target, int mode) {
        this.mode = mode;
        this.owner = playbackPollTask;
        this.request = target;
    }

    @Override
    public final Object execute() {
        int i = this.mode;
        TransportTarget target = this.request;
        PlaybackPollTask playbackPollTask = this.owner;
        switch (i) {
            case 0:
                SqliteEventStore store = (SqliteEventStore) playbackPollTask.eventStore;
                store.getClass();
                Object result = store.inTransaction(new ContextQuery(store, target, 1));
                // A null result throws here rather than being returned as a Boolean.
                result.getClass();
                return (Boolean) result;
            default:
                return (Iterable) ((SqliteEventStore) playbackPollTask.eventStore).inTransaction(
                        new ContextQuery((SqliteEventStore) playbackPollTask.eventStore, target, 0));
        }
    }
}
