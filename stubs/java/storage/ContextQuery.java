// Stand-in for SQLiteEventStore's hasPendingEventsFor (mode 1) and loadBatch (mode 0) lambdas: hands the query to the real store.
package storage;

import com.google.android.datatransport.runtime.TransportContext;

public final class ContextQuery implements DatabaseFunction {
    private final SqliteEventStore store;
    private final TransportContext target;
    private final int mode;

    public ContextQuery(SqliteEventStore store, TransportContext target, int mode) {
        this.store = store;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object apply(Object db) {
        // Ignores db; the real store runs the query in its own transaction.
        return mode == 1 ? (Object) store.store.hasPendingEventsFor(target) : store.store.loadBatch(target);
    }
}
