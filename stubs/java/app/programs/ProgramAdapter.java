// The player's lists' adapter base (app.tv.MultiTypeAdapter is one): BRVAH's BaseQuickAdapter with the row focus goes back to (focusedView).
package app.programs;
import android.view.KeyEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class ProgramAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public KeyEvent.Callback focusedView;

    public ProgramAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
