package app.state;

import androidx.lifecycle.b0_2;

import collection.SparseTable;

import com.google.android.gms.internal.ads.Gq;

import factories.ModelFactory;

public final class StateViewModel extends b0_2 {
    public static final ModelFactory DEFAULT_FACTORY = new ModelFactory(1);
    public final SparseTable store = new SparseTable();

    @Override
    public final void b() {
        SparseTable table = this.store;
        // Only an empty table is cleared: the slots are nulled to release their references, and
        // the count and dirty flag are reset.
        if (table.size() <= 0) {
            int count = table.count;
            Object[] values = table.values;
            for (int i = 0; i < count; i++) {
                values[i] = null;
            }
            table.count = 0;
            table.dirty = false;
        } else {
            Gq.y(table.valueAt(0));
            throw null;
        }
    }
}
