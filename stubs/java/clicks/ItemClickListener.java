// Stand-in for BRVAH's OnItemClickListener under the name the R8 build gave it (its adapter is a BaseListAdapter).
package clicks;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import adapter.BaseListAdapter;

public interface ItemClickListener extends OnItemClickListener {
    void onItemClick(BaseListAdapter adapter, View view, int position);

    @Override
    @SuppressWarnings("rawtypes")
    default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemClick((BaseListAdapter) adapter, view, position);
    }
}
