/*
 * Reacts to each newly selected category by finding it in the menu adapter's data and marking that
 * index selected, passing false as updateSelection's second argument.
 */
package callbacks;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

import app.menu.MenuItemAdapter;
import binding.MenuBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import refs.ValueRef;

/**
 * The menu's selected category (kind 3, observing updates): while the focus is away from the menu
 * list, the selected category shows its selected icon.
 */
public final class MenuStateObserver implements Function1<Object, Object> {
    public final MenuFragment fragment;
    public final int kind;
    public final ValueRef adapterRef;

    public MenuStateObserver(MenuFragment fragment, int kind, ValueRef adapterRef) {
        this.fragment = fragment;
        this.kind = kind;
        this.adapterRef = adapterRef;
    }

    @Override
    public Object invoke(Object value) {
        // The adapter is read through adapterRef on every call, so it may still be null, and the
        // fragment's binding is null once its view has been destroyed.
        MenuItemAdapter adapter = (MenuItemAdapter) adapterRef.H;
        MenuBinding binding = (MenuBinding) fragment.binding;
        // Any of these cases ends the call without change; while the list has focus, the observer
        // leaves the selection to the list.
        if (adapter == null || binding == null || value == null || binding.menuList.hasFocus()) {
            return Unit.INSTANCE;
        }
        // indexOf matches by equals; a category not in the data gives -1 and changes nothing.
        int index = adapter.data.indexOf(value);
        if (index >= 0) {
            adapter.updateSelection(index, false);
        }
        return Unit.INSTANCE;
    }
}
