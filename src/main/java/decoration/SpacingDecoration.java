/*
 * Gives each tile a gap to its right and half that gap above and below.
 */
package decoration;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.errors.DensityConverter;

/** The spacing of a home row's tiles (kind 1: a gap after each tile). */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object owner;

    public SpacingDecoration(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 12dp is converted for the screen's density; at density 2.0 that is 24 px, which leaves
        // 12 px above and below. An odd pixel count loses one in the halving, so 31 gives 15 and
        // 15.
        int gap = DensityConverter.dpToPx(12, view.getContext());
        outRect.set(0, gap / 2, gap, gap / 2);
    }
}
