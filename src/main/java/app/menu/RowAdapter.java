/*
 * Binds one home row's tiles, sizing every tile from the row's dp size. A content tile gets its
 * title, image, live badge and its focus and key listeners. A native ad tile stays hidden, with no
 * width, unless the ad manager is ready, and then it loads an ad into its frame. Clicks go to
 * whatever clickHandler is set at the moment of the click, and Parent's selector lets the tiles
 * move the screen's focus area.
 */
package app.menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapters.MultiTypeAdapter;
import admob.nativead.LayoutVariantAdView;
import app.ads.AdServiceProvider;
import app.browser.model.BrowserItem;
import app.errors.DensityConverter;
import kotlin.jvm.functions.Function2;
import handlers.ClickHandler;
import images.ImageLoaders;
import request.RequestBuilder;
import viewmodel.ProgramUpdater;

/**
 * One home row's tiles (ContentAdapter): type 10 a content tile of the row's size, 11 a native ad
 * tile. Focus reports to selectionListener (the row's index in its catalog) and moves the screen's
 * focus area to the rows (parent.selector); a click goes to clickHandler.
 */
public final class RowAdapter extends MultiTypeAdapter {
    public final double itemWidth;
    public final double itemHeight;
    public final Parent parent;
    public Function2 selectionListener;
    public ClickHandler clickHandler;

    public RowAdapter(List items, double itemWidth, double itemHeight, ProgramUpdater viewModel) {
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        super(new ArrayList(items));
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.parent = new Parent(viewModel);
        addItemType(10, 2131623985);
        addItemType(11, 2131623977);
        // clickHandler is read when the click happens, so it can be set after construction, and
        // clicks before that are dropped.
        setOnItemClickListener((adapter, view, position) -> {
            if (clickHandler != null) {
                clickHandler.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, Object entry) {
        BrowserItem item = (BrowserItem) entry;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The size is set again on every bind, so a recycled view always takes this row's tile
        // size.
        params.width = DensityConverter.dpToPx(itemWidth, getContext());
        params.height = DensityConverter.dpToPx(itemHeight, getContext());
        if (holder.getItemViewType() == 11) {
            // The ad tile starts out gone (visibility 8) and takes no width, so until its ad
            // appears it leaves no empty slot in the row.
            holder.itemView.setVisibility(8);
            // no room for the ad tile until its ad shows
            params.width = 0;
            // The ad tile gets its width back and starts a native ad load only when an ad manager
            // is ready. AdViewCallback receives the load's outcome for this holder and frame.
            if (AdServiceProvider.getAdManagerIfReady() != null) {
                params.width = DensityConverter.dpToPx(itemWidth, getContext());
                FrameLayout frame = (FrameLayout) holder.getView(2131427419);
                new LayoutVariantAdView(0, getContext(), "YOUR_ITEM_NATIVE_AD_UNIT_ID").loadNativeAd(frame, new AdViewCallback(holder, frame));
            }
            // Ad tiles return here and skip the content binding below.
            return;
        }
        TextView title = (TextView) holder.getView(2131428133);
        title.setText(item.name);
        ImageView image = (ImageView) holder.getView(2131427752);
        // When the item has an image, it loads with the same drawable used both as the placeholder
        // and for a failed load.
        if (!item.image.isEmpty()) {
            RequestBuilder request = new RequestBuilder(image.getContext());
            request.data = item.image;
            request.target(image);
            request.placeholderRes = 2131230878;
            request.errorRes = 2131230878;
            ImageLoaders.get(image.getContext()).enqueue(request.build());
        } else {
            // Clearing the image keeps a recycled view from showing the previous tile's picture.
            image.setImageDrawable(null);
        }
        holder.setVisible(2131427818, item.isLive);
        // New listeners are set on every bind, so a recycled view reacts for its current item
        // rather than an older one.
        holder.itemView.setOnFocusChangeListener(new FocusHighlightListener(this, title, (ImageView) holder.getView(2131427541), item));
        holder.itemView.setOnKeyListener(new KeyNavigationListener(this, item));
    }

    /** The screen a row belongs to: its selector moves the screen's focus area. */
    public static final class Parent {
        public final Selector selector;

        Parent(ProgramUpdater viewModel) {
            this.selector = new Selector(viewModel);
        }
    }

    public static final class Selector {
        private final ProgramUpdater viewModel;

        Selector(ProgramUpdater viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Sets the area into the view model's focusArea, which is how a tile moves the screen's
         * focus to the rows.
         */
        public void select(int area) {
            viewModel.focusArea.setValue(area);
        }
    }
}
