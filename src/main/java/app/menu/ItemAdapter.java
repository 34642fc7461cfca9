/*
 * Adapter of BrowserItem cards with two view types: type 10 shows a titled poster with an
 * asynchronously loaded image and a live marker, and type 11 hosts a native ad. Each poster gets a
 * FocusHighlightListener that reads coverScale and selectionListener from this adapter. Focus
 * changes therefore resize the card and are reported back through selectionListener.
 */
package app.menu;

import adapters.MultiTypeAdapter;

import admob.nativead.AdmobNativeAdLoader;
import admob.nativead.LayoutVariantAdView;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdServiceProvider;

import app.browser.model.BrowserItem;

import app.errors.DensityConverter;

import ads.video2.AdCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.functions.Function2;

import images.ImageFetcher;
import images.ImageLoaders;

import request.RequestBuilder;

import java.util.ArrayList;

public final class ItemAdapter extends MultiTypeAdapter {
    /**
     * Card size in dp before scaling; convert multiplies it by coverScale to get the item height.
     */
    public final double baseWidth;
    public Function2 selectionListener;
    public LayoutVariantAdView adLoader;
    public final float coverScale;
    public ItemAdapter(double d) {
        super(new ArrayList<>());
        this.baseWidth = d;
        this.coverScale = 1.12f;
        addItemType(10, 2131623985);
        addItemType(11, 2131623977);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object entry) {
        BrowserItem browserItem = (BrowserItem) entry;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        double scale = this.coverScale;
        // For example, a baseWidth of 100 with coverScale 1.12 gives an item 112 dp high,
        // converted to pixels for the layout params.
        layoutParams.height = DensityConverter.dpToPx(this.baseWidth * scale, getContext());
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 10) {
            TextView textView = (TextView) holder.getView(2131428133);
            textView.setText(browserItem.name);
            String imageUrl = browserItem.image;
            // An empty image string skips the request entirely and clears the image view, so a
            // recycled view does not keep the previous item's picture.
            if (imageUrl.length() > 0) {
                ImageView imageView = (ImageView) holder.getView(2131427752);
                imageView.setVisibility(0);
                ImageFetcher imageLoader = ImageLoaders.get(imageView.getContext());
                RequestBuilder requestBuilder = new RequestBuilder(imageView.getContext());
                requestBuilder.data = imageUrl;
                requestBuilder.target(imageView);
                // One resource serves as both the placeholder and the error image. The drawable
                // fields are nulled so only the resource ids are set.
                requestBuilder.placeholderRes = 2131230878;
                requestBuilder.placeholderDrawable = null;
                requestBuilder.errorRes = 2131230878;
                requestBuilder.errorDrawable = null;
                imageLoader.enqueue(requestBuilder.build());
            } else {
                ((ImageView) holder.getView(2131427752)).setImageDrawable(null);
            }
            ImageView imageView2 = (ImageView) holder.getView(2131427541);
            // The live marker is shown only when isLive is true.
            holder.setVisible(2131427818, browserItem.isLive);
            holder.itemView.setOnFocusChangeListener(new FocusHighlightListener(textView, this, browserItem, imageView2));
            return;
        }
        if (itemViewType == 11) {
            AdServiceProvider adServiceProvider = AdCallback.service;
            if (AdServiceProvider.getAdManagerIfReady() != null) {
                // Each ad bind creates a new loader that replaces the previous one in adLoader.
                // Nothing loads unless the ad service reports a ready manager.
                this.adLoader = new LayoutVariantAdView(0, getContext(), "YOUR_ITEM_NATIVE_AD_UNIT_ID");
                FrameLayout frameLayout = (FrameLayout) holder.getView(2131427419);
                AdmobNativeAdLoader nativeAdLoader = this.adLoader;
                if (nativeAdLoader != null) {
                    // AdViewCallback makes the card and the ad frame visible once the ad is in
                    // place.
                    nativeAdLoader.loadNativeAd(frameLayout, new AdViewCallback(holder, frameLayout));
                }
            }
        }
    }
}
