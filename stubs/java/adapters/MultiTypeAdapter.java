// Stand-in for BRVAH's BaseMultiItemQuickAdapter under the name the R8 build gave it.
package adapters;
import java.util.List;

public abstract class MultiTypeAdapter extends adapter.BaseListAdapter {
    public MultiTypeAdapter(List list) {
        super(list);
    }
}
