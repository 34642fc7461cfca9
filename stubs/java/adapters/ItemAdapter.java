// Stand-in for BRVAH's BaseQuickAdapter under another name the R8 build gave it (imported by the player, unused).
package adapters;
import java.util.List;

public abstract class ItemAdapter extends QuickAdapter {
    public ItemAdapter(int layoutResId, List<Object> list) {
        super(layoutResId, list);
    }
}
