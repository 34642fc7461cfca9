/*
 * Wraps the category menu's views for the home code: menuIcon and addIcon are one ImageView,
 * defaultFocusView is the menu list itself, and addLabel is the one view found by id instead of
 * being passed in.
 */
package binding;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.R;

/**
 * The category menu (fragment_menu), under the names the home code reads: the settings entry at its
 * top (menuHeader, with its icon and label), the category list, and the view focus goes to when the
 * entry is reached from the content (the list).
 */
public class MenuBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView menuIcon;
    public final ImageView addIcon;
    public final RecyclerView menuList;
    public final LinearLayout menuHeader;
    public final View divider;
    public final TextView titleText;
    public final TextView addLabel;
    public final View defaultFocusView;

    public MenuBinding(ConstraintLayout root, ImageView menuIcon, RecyclerView menuList, LinearLayout menuHeader, View divider, TextView titleText) {
        this.root = root;
        this.menuIcon = this.addIcon = menuIcon;
        this.menuList = menuList;
        this.menuHeader = menuHeader;
        this.divider = divider;
        this.titleText = titleText;
        // Null when root holds no view with the id plus_label; the error then shows only where
        // addLabel is used.
        this.addLabel = root.findViewById(R.id.plus_label);
        // Focus sent to defaultFocusView lands on menuList, because both fields hold the same
        // RecyclerView.
        this.defaultFocusView = menuList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
