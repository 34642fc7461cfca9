/*
 * Passes every argument unchanged to binding.MenuBinding, so code typed against either class reads
 * the same fields and aliases.
 */
package bindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The category menu's binding as MenuFragment makes it (binding.MenuBinding is the one class). */
public final class MenuBinding extends binding.MenuBinding {
    public MenuBinding(ConstraintLayout root, ImageView menuIcon, RecyclerView menuList, LinearLayout menuHeader, View divider, TextView titleText) {
        super(root, menuIcon, menuList, menuHeader, divider, titleText);
    }
}
