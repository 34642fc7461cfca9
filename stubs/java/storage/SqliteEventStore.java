// Stand-in for datatransport's SQLiteEventStore, whose transaction helpers are package-private: wraps the real store on the same database.
package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;

public final class SqliteEventStore implements EventStore, SynchronizationGuard {
    public static final class Config {
        public final long lockTimeoutMs;

        Config(long lockTimeoutMs) {
            this.lockTimeoutMs = lockTimeoutMs;
        }
    }

    public final Clock clock;
    /**
     * Fixed at 10000 ms here; the wrapped real store takes its own timeout from the module's store
     * config.
     */
    public final Config config = new Config(10000);
    public final SQLiteEventStore store;
    private final SQLiteOpenHelper helper;

    public SqliteEventStore(Context context, Clock clock) {
        this.clock = clock;
        this.helper = SchemaManager_Factory.newInstance(context, EventStoreModule_DbNameFactory.dbName(), EventStoreModule_SchemaVersionFactory.schemaVersion());
        this.store = SQLiteEventStore_Factory.newInstance(clock, new UptimeClock(), EventStoreModule_StoreConfigFactory.storeConfig(), helper, context::getPackageName);
    }

    /**
     * Opens the database directly with no retry while it is locked, unlike the library's store,
     * which keeps retrying until its lock timeout runs out.
     */
    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static String toIdList(Iterable iterable) {
        StringBuilder sb = new StringBuilder("(");
        for (Object event : iterable) {
            sb.append(sb.length() > 1 ? "," : "").append(((PersistedEvent) event).getId());
        }
        return sb.append(')').toString();
    }

    public static Object tryWithCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override public <T> T runCriticalSection(CriticalSection<T> section) { return store.runCriticalSection(section); }
    @Override public PersistedEvent persist(TransportContext context, EventInternal event) { return store.persist(context, event); }
    @Override public void recordFailure(Iterable<PersistedEvent> events) { store.recordFailure(events); }
    @Override public void recordSuccess(Iterable<PersistedEvent> events) { store.recordSuccess(events); }
    @Override public long getNextCallTime(TransportContext context) { return store.getNextCallTime(context); }
    @Override public void recordNextCallTime(TransportContext context, long time) { store.recordNextCallTime(context, time); }
    @Override public boolean hasPendingEventsFor(TransportContext context) { return store.hasPendingEventsFor(context); }
    @Override public Iterable<PersistedEvent> loadBatch(TransportContext context) { return store.loadBatch(context); }
    @Override public Iterable<TransportContext> loadActiveContexts() { return store.loadActiveContexts(); }
    @Override public int cleanUp() { return store.cleanUp(); }
    @Override public void close() { store.close(); }
}
