// Stand-in for SQLiteEventStore's lambdas: 5 = lock timeout while beginning a transaction, 12 = "cursor has a row".
package functions;

import android.database.Cursor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import storage.DatabaseFunction;

public final class IndexedFunction implements DatabaseFunction {
    private final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        if (kind == 5) {
            throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) obj);
        }
        return ((Cursor) obj).getCount() > 0;
    }
}
