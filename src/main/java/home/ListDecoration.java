/*
 * Gives every item the same padding on all four sides, converted from dp to pixels for the item
 * view's display density on each call.
 */
package home;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import app.errors.DensityConverter;

/** The category grid's spacing (kind 0): the same gap around every tile. */
public final class ListDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final MainFragment fragment;

    public ListDecoration(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With 8 dp on each side, two neighbouring tiles end up 16 dp apart, while the outer tiles
        // keep 8 dp from the grid's edge.
        int gap = DensityConverter.dpToPx(8, view.getContext());
        outRect.set(gap, gap, gap, gap);
    }
}
