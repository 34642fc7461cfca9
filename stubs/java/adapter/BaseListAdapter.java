// Stand-in for BRVAH's BaseQuickAdapter of multi-type items under the name the R8 build gave it: its list under both names the code reads (data, items), its observable (a), the item count (a()), and the item-click handler the code sets as a field.
package adapter;
import androidx.recyclerview.widget.H_2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.Collection;
import java.util.List;

import clicks.ItemClickListener;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseListAdapter extends BaseMultiItemQuickAdapter {
    public final List data;
    public final List items;
    public final H_2 a = new H_2(this);
    public ItemClickListener eventHandler;

    public BaseListAdapter(List list) {
        super(list);
        this.data = getData();
        this.items = this.data;
        setOnItemClickListener((adapter, view, position) -> {
            if (eventHandler != null) {
                eventHandler.onItemClick(adapter, view, position);
            }
        });
    }

    public final int a() {
        return getItemCount();
    }

    public final void addItems(Collection list) {
        addData(list);
    }
}
