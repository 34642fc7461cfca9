// Stand-in for RecyclerView's private AdapterDataObservable of an adapter under the name the R8 build gave it (c = items inserted, b = data set changed); b first runs the adapter's own sync, if it has one.
package androidx.recyclerview.widget;
public final class H_2 {
    private final RecyclerView.Adapter<?> adapter;
    private final Runnable beforeChange;

    public H_2(RecyclerView.Adapter<?> adapter) {
        this(adapter, null);
    }

    public H_2(RecyclerView.Adapter<?> adapter, Runnable beforeChange) {
        this.adapter = adapter;
        this.beforeChange = beforeChange;
    }

    public void c(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void b() {
        if (beforeChange != null) {
            beforeChange.run();
        }
        adapter.notifyDataSetChanged();
    }
}
