/*
 * Holds the settings screen's root layout and its row list; getRoot returns the LinearLayout given
 * at construction, and listView is the RecyclerView that shows the rows.
 */
package bindings;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The settings screen (fragment_settings): its list of rows. */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView listView;

    public SettingsBinding(LinearLayout root, RecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
