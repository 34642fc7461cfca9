/*
 * Each instance is the initializer of one of MainActivity's lazy values, chosen by kind. Both
 * bindings are inflated from the activity's layout inflater with no parent.
 */
package mainscreen;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torvovel.tv.aibrowser.ui.MainActivity;

import databinding.MainBinding;
import databinding.RootBinding;

import kotlin.jvm.functions.Function0;

/** Builds MainActivity's lazy parts by kind: 0 its screen, 1 the Back popup's views, 2 the popup. */
public final class LazyProvider implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public LazyProvider(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return RootBinding.inflate(activity.getLayoutInflater());
            case 1:
                return MainBinding.inflate(activity.getLayoutInflater());
            default:
                // Reading bindingLazy inflates the popup's views on first use and shares that
                // binding with the popup, whose content is the binding's root.
                MainBinding binding = (MainBinding) activity.bindingLazy.getValue();
                // Focusable, so the D-pad moves between its buttons and Back reaches the activity
                // only after the popup is dismissed.
                PopupWindow popup = new PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Full width and as tall as its content; a touch outside the popup dismisses it.
                popup.setOutsideTouchable(true);
                return popup;
        }
    }
}
