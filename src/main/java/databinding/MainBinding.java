/*
 * Inflates the popup_main layout without a parent and looks up the tab count text and the buttons
 * by id once, in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torvovel.tv.aibrowser.R;

/** MainActivity's Back popup (popup_main): the open-tab count and its buttons. */
public final class MainBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tabCountText;
    public final TextView homeButton;
    public final TextView serverButton;
    public final TextView tabsButton;
    public final TextView settingsButton;
    public final TextView exitButton;

    public MainBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so a layout change shows up
        // only when that field is used.
        this.tabCountText = root.findViewById(R.id.tab_count_text);
        this.homeButton = root.findViewById(R.id.home_button);
        this.serverButton = root.findViewById(R.id.server_button);
        this.tabsButton = root.findViewById(R.id.tabs_button);
        this.settingsButton = root.findViewById(R.id.settings_button);
        this.exitButton = root.findViewById(R.id.exit_button);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attach set to false, so the content view
        // gets no layout params from a parent.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.popup_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
