/*
 * Holds the bookmark and history screens' views together with the kind of screen they serve. The
 * ad container and the empty view also go to ActivityBinding's constructor, so the base class
 * receives the same two views that these fields hold.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityBinding;

/**
 * The bookmark (kind 0) and history (kind 1) screens' views: the native ad's container, the clear
 * button, the empty view and the list.
 */
public final class ListActivityBinding extends ActivityBinding {
    public final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView clearButton;
    public final LinearLayout emptyView;
    public final RecyclerView listView;
    public final int kind;

    public ListActivityBinding(LinearLayout rootView, FrameLayout adContainer, TextView clearButton, LinearLayout emptyView, RecyclerView listView, int kind) {
        super(adContainer, emptyView);
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, not the ad container passed to the superclass.
        return rootView;
    }
}
