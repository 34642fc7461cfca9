/*
 * Receives each category list a LiveData publishes and rebuilds the menu's RecyclerView around it:
 * a new MenuItemAdapter is made for every list, stored in adapterRef and set on the binding's
 * menuList. The view model's updates value holds the current category, and it is written only
 * while it is still null.
 */
package handlers;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

import java.util.List;

import app.menu.MenuItemAdapter;
import binding.MenuBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refs.ValueRef;

/**
 * The category menu: the catalog's categories (states) become the menu list's items; the adapter
 * is kept in the shared ref for the selection observer. The first category is the one shown.
 */
public final class MenuItemsObserver implements Function1<Object, Object> {
    public final ValueRef adapterRef;
    public final LinearLayoutManager layoutManager;
    public final MenuFragment fragment;

    public MenuItemsObserver(ValueRef adapterRef, LinearLayoutManager layoutManager, MenuFragment fragment) {
        this.adapterRef = adapterRef;
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        MenuBinding binding = (MenuBinding) fragment.binding;
        // A null binding or list builds nothing and leaves the current adapter in place.
        if (binding == null || value == null) {
            return Unit.INSTANCE;
        }
        List categories = (List) value;
        MenuItemAdapter adapter = new MenuItemAdapter(categories, layoutManager, fragment.getViewModel());
        adapterRef.H = adapter;
        binding.menuList.setAdapter(adapter);
        // A later list keeps whatever category is already selected, and an empty list selects
        // nothing.
        if (!categories.isEmpty() && fragment.getViewModel().updates.getValue() == null) {
            fragment.getViewModel().updates.setValue(categories.get(0));
            // This runs posted because row 0's view exists only after the RecyclerView lays out
            // the new adapter; before that, findViewByPosition returns null, which the check below
            // tolerates.
            binding.menuList.post(() -> {
                android.view.View first = layoutManager.findViewByPosition(0);
                if (first != null) {
                    first.requestFocus();
                }
            });
        }
        return Unit.INSTANCE;
    }
}
