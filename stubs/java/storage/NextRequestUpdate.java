// Stand-in for SQLiteEventStore's recordNextCallTime lambda: upserts the context's next request time.
package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class NextRequestUpdate implements DatabaseFunction {
    private final long time;
    private final TransportContext target;

    public NextRequestUpdate(long time, TransportContext target) {
        this.time = time;
        this.target = target;
    }

    public NextRequestUpdate(long time, transport.TransportTarget target) {
        this(time, target.context);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        int priority = PriorityMapping.toInt(target.getPriority());
        ContentValues values = new ContentValues();
        values.put("next_request_ms", time);
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", new String[]{target.getBackendName(), String.valueOf(priority)}) < 1) {
            values.put("backend_name", target.getBackendName());
            values.put("priority", priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
