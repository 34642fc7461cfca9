/*
 * Adapts MainFragment's arguments to the home binding: it takes the list as a plain RecyclerView
 * and casts it to BlockRecyclerView for the superclass, so passing any other kind of RecyclerView
 * throws ClassCastException while the binding is built.
 */
package bindings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.ui.widget.BlockRecyclerView;

/** The home screen's binding as MainFragment makes it (binding.MainBinding is the one class). */
public final class MainBinding extends binding.MainBinding {
    public MainBinding(ConstraintLayout root, ImageView bookmarkButton, ImageView historyButton, ImageView homeButton,
                       ImageView navigationButton, BlockRecyclerView blockList, FrameLayout contentFrame,
                       RecyclerView listView, ImageView settingsButton, EditText searchEdit, TextView titleText) {
        super(root, bookmarkButton, historyButton, homeButton, navigationButton, blockList, contentFrame,
                (BlockRecyclerView) listView, settingsButton, searchEdit, titleText);
    }
}
