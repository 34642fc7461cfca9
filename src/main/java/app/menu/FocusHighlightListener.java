/*
 * Focus listener for poster cards in both row adapters. When a card gains focus it is scaled up,
 * its title grows to three lines and its frame image switches to the focused drawable; losing
 * focus reverses this. The type field, set by whichever constructor was used, picks the RowAdapter
 * branch (0) or the ItemAdapter branch (1). Each branch reports the card's index to that adapter's
 * selectionListener.
 */
package app.menu;

import adapters.MultiTypeAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.browser.model.BrowserItem;

import app.errors.DensityConverter;

import compat.ResourceCompat;

import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    /**
     * Set to 0 when built for a RowAdapter and 1 for an ItemAdapter; onFocusChange casts adapter
     * according to it.
     */
    public final int type;
    public final TextView title;
    public final MultiTypeAdapter adapter;
    public final BrowserItem item;
    public final ImageView cover;
    public FocusHighlightListener(TextView textView, ItemAdapter itemAdapter, BrowserItem browserItem, ImageView imageView) {
        this.type = 1;
        this.title = textView;
        this.adapter = itemAdapter;
        this.item = browserItem;
        this.cover = imageView;
    }

    public FocusHighlightListener(RowAdapter rowAdapter, TextView textView, ImageView imageView, BrowserItem browserItem) {
        this.type = 0;
        this.adapter = rowAdapter;
        this.title = textView;
        this.cover = imageView;
        this.item = browserItem;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.type;
        ImageView imageView = this.cover;
        BrowserItem browserItem = this.item;
        TextView textView = this.title;
        MultiTypeAdapter baseAdapter = this.adapter;
        switch (i) {
            case 0:
                RowAdapter rowAdapter = (RowAdapter) baseAdapter;
                rowAdapter.parent.selector.select(1);
                textView.setSelected(z);
                Drawable drawable;
                if (z) {
                    // The row branch reports only focus gains, always with TRUE, while the
                    // ItemAdapter branch passes every change through with z.
                    Function2 listener = rowAdapter.selectionListener;
                    if (listener != null) {
                        listener.invoke(Boolean.TRUE, Integer.valueOf(rowAdapter.data.indexOf(browserItem)));
                    }
                    Intrinsics.checkNotNull(view);
                    DensityConverter.setScale(view, 1.12f);
                    // Three lines let the focused title wrap, and it drops back to one line on
                    // blur.
                    textView.setLines(3);
                    drawable = ResourceCompat.getDrawable(rowAdapter.getContext(), 2131231019);
                } else {
                    Intrinsics.checkNotNull(view);
                    DensityConverter.setScale(view, 1.0f);
                    textView.setLines(1);
                    // Only the row branch forces the frame image visible when focus is lost.
                    imageView.setVisibility(0);
                    drawable = ResourceCompat.getDrawable(rowAdapter.getContext(), 2131231020);
                }
                imageView.setImageDrawable(drawable);
                return;
            default:
                ItemAdapter itemAdapter = (ItemAdapter) baseAdapter;
                textView.setSelected(z);
                Function2 listener2 = itemAdapter.selectionListener;
                if (listener2 != null) {
                    // The index comes from indexOf, so -1 is sent if the item is no longer in the
                    // adapter's data.
                    listener2.invoke(Boolean.valueOf(z), Integer.valueOf(itemAdapter.data.indexOf(browserItem)));
                }
                Intrinsics.checkNotNull(view);
                if (z) {
                    // The grow factor is the adapter's coverScale, set to 1.12 in ItemAdapter,
                    // which matches the fixed 1.12 used in the row branch.
                    DensityConverter.setScale(view, itemAdapter.coverScale);
                    textView.setLines(3);
                    imageView.setImageDrawable(ResourceCompat.getDrawable(itemAdapter.getContext(), 2131231019));
                    return;
                }
                DensityConverter.setScale(view, 1.0f);
                textView.setLines(1);
                imageView.setImageDrawable(ResourceCompat.getDrawable(itemAdapter.getContext(), 2131231020));
                return;
        }
    }
}
