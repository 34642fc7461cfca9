// Stand-in for SQLiteEventStore's recordFailure lambda: runs the update, records the events past the retry limit as dropped, deletes them.
package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import storage.DatabaseFunction;
import storage.SqliteEventStore;

public final class StatementTask implements DatabaseFunction {
    private final SqliteEventStore store;
    private final String update;
    private final String countQuery;

    public StatementTask(SqliteEventStore store, String update, String countQuery, int kind) {
        this.store = store;
        this.update = update;
        this.countQuery = countQuery;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        db.compileStatement(update).execute();
        try (Cursor cursor = db.rawQuery(countQuery, null)) {
            while (cursor.moveToNext()) {
                store.store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
            }
        }
        db.delete("events", "num_attempts >= ?", new String[]{"16"});
        return null;
    }
}
