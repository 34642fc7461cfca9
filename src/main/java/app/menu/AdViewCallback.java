/*
 * Callback run once a native ad has loaded into a holder's frame. It makes both the list item and
 * the ad container visible, since ItemAdapter does not show them itself.
 */
package app.menu;

import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.Unit;

import functions.Supplier;

public final class AdViewCallback implements Supplier {
    public final BaseViewHolder holder;
    public final FrameLayout adView;
    public AdViewCallback(BaseViewHolder baseViewHolder, FrameLayout frameLayout) {
        this.holder = baseViewHolder;
        this.adView = frameLayout;
    }

    @Override // functions.Supplier
    public final Object get() {
        BaseViewHolder viewHolder = this.holder;
        View view = this.adView;
        try {
            // Both views are set to VISIBLE. Any exception is printed and swallowed, so the
            // callback still returns Unit.
            viewHolder.itemView.setVisibility(0);
            view.setVisibility(0);
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
