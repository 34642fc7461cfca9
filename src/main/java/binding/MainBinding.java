/*
 * Wraps the home screen's views under every name the home code uses: pairs of fields are aliases
 * of one view, each pair set by a single chained assignment. Only searchAction is looked up, from
 * root, instead of being passed in, and getRoot returns that root.
 */
package binding;
import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.widget.BlockRecyclerView;

/**
 * The home screen (fragment_main), under the names the home code reads: the search box and its
 * button, the shortcut buttons, the voice (phone) icon, the title, the home rows, the category grid
 * and its loading frame. bindings.MainBinding builds it.
 */
public class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView bookmarkButton;
    public final ImageView historyButton;
    public final ImageView homeButton;
    public final ImageView navigationButton;
    public final ImageView voiceIcon;
    public final BlockRecyclerView blockList;
    public final BlockRecyclerView categoryList;
    public final FrameLayout contentFrame;
    public final FrameLayout loadingView;
    public final BlockRecyclerView listView;
    public final BlockRecyclerView homeList;
    public final ImageView settingsButton;
    public final EditText searchEdit;
    public final EditText searchInput;
    public final View searchAction;
    public final TextView titleText;

    public MainBinding(ConstraintLayout root, ImageView bookmarkButton, ImageView historyButton, ImageView homeButton,
                       ImageView navigationButton, BlockRecyclerView blockList, FrameLayout contentFrame,
                       BlockRecyclerView listView, ImageView settingsButton, EditText searchEdit, TextView titleText) {
        this.root = root;
        this.bookmarkButton = bookmarkButton;
        this.historyButton = historyButton;
        this.homeButton = homeButton;
        // voiceIcon and navigationButton are the same ImageView, so a click listener set through
        // either one replaces a listener set through the other.
        this.navigationButton = this.voiceIcon = navigationButton;
        // categoryList and blockList are one list, so an adapter set on one is the adapter of the
        // other.
        this.blockList = this.categoryList = blockList;
        // loadingView is the content frame itself, so changing its visibility also shows or hides
        // contentFrame.
        this.contentFrame = this.loadingView = contentFrame;
        // homeList and listView are one BlockRecyclerView.
        this.listView = this.homeList = listView;
        this.settingsButton = settingsButton;
        // searchInput and searchEdit are one EditText, so text set through one name is read back
        // through the other.
        this.searchEdit = this.searchInput = searchEdit;
        // Looked up by id at construction; findViewById returns null if root holds no view with
        // the id search_action.
        this.searchAction = root.findViewById(R.id.search_action);
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
