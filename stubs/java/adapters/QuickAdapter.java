// Stand-in for BRVAH's BaseQuickAdapter of one layout under the name the R8 build gave it (data = its list).
package adapters;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class QuickAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final List<Object> data;

    public QuickAdapter(int layoutResId, List<Object> list) {
        super(layoutResId, list);
        this.data = getData();
    }
}
