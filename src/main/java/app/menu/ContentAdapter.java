/*
 * Binds the rows of a catalog screen, showing each BrowserCatalog as a hidden spacer, a native ad
 * slot, or a titled horizontal row backed by its own RowAdapter. For row types a new RowAdapter is
 * built on every bind and may get an ad item inserted. SelectionCallback and ClickHandler are then
 * wired to it, so focus inside a row reports back here through selectionListener and lastPosition.
 * The ad view for ad rows is created on the first ad bind and reused for later ones.
 */
package app.menu;

import adapters.MultiTypeAdapter;

import admob.nativead.AdmobNativeAdLoader;
import admob.nativead.LayoutVariantAdView;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.H_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdServiceProvider;

import app.browser.model.BrowserCatalog;
import app.browser.model.BrowserItem;

import app.errors.DensityConverter;

import app.net.Provider;

import ads.video2.AdCallback;

import handlers.ClickHandler;

import rng.RandomSource;

import flags.FeatureFlags;

import decoration.SpacingDecoration;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import viewmodel.ProgramUpdater;

import lazy.LazyValue;

import kotlin.jvm.functions.Function2;

public final class ContentAdapter extends MultiTypeAdapter {
    public final ProgramUpdater viewModel;
    /**
     * Index of the last focused card in any row. Every SelectionCallback shares it to tell whether
     * focus moved right or left.
     */
    public int lastPosition;
    public Function2 selectionListener;
    public LayoutVariantAdView interstitialAd;
    public final LazyValue adLoader;

    public ContentAdapter(ProgramUpdater programUpdater, ArrayList arrayList) {
        super(arrayList);
        this.viewModel = programUpdater;
        Provider provider = new Provider(7);
        this.adLoader = new LazyValue(provider);
        // Types -1 and 1 share one layout, as do 10 and 11. convert branches on the view type to
        // fill them differently.
        addItemType(-1, 2131623975);
        addItemType(10, 2131623989);
        addItemType(11, 2131623989);
        addItemType(1, 2131623975);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        BrowserCatalog browserCatalog = (BrowserCatalog) obj;
        switch (holder.getItemViewType()) {
            case -1:
                holder.itemView.setVisibility(8);
                return;
            case 1:
                // The ad row stays GONE here until VisibilityTask makes it visible after the ad
                // loads. Nothing is loaded while the ad service has no ready manager.
                holder.itemView.setVisibility(8);
                AdServiceProvider adServiceProvider = AdCallback.service;
                if (AdServiceProvider.getAdManagerIfReady() != null) {
                    // Built once and then reused for every ad row this adapter binds.
                    if (this.interstitialAd == null) {
                        Context context = getContext();
                        this.interstitialAd = new LayoutVariantAdView(1, context, "YOUR_LIST_NATIVE_AD_UNIT_ID");
                    }
                    FrameLayout frameLayout = (FrameLayout) holder.getView(2131427419);
                    AdmobNativeAdLoader nativeAdLoader = this.interstitialAd;
                    if (nativeAdLoader != null) {
                        nativeAdLoader.loadNativeAd(frameLayout, new VisibilityTask(holder, 1));
                    }
                }
                return;
            case 10:
            case 11:
                int indexOf = this.data.indexOf(browserCatalog);
                holder.setText(2131428133, browserCatalog.name);
                RecyclerView recyclerView = (RecyclerView) holder.getView(2131427769);
                // Row height is the catalog's item height plus 50 dp, converted to pixels. For
                // example, an itemHeight of 150 gives 200 dp.
                holder.itemView.getLayoutParams().height = DensityConverter.dpToPx(browserCatalog.itemHeight + 50, getContext());
                getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                double d = browserCatalog.itemWidth;
                double d2 = browserCatalog.itemHeight;
                List list = browserCatalog.items;
                ProgramUpdater programUpdater = this.viewModel;
                RowAdapter rowAdapter = new RowAdapter(list, d, d2, programUpdater);
                if (browserCatalog.type == 11 && FeatureFlags.INSTANCE.isEnabled("ad_list_native_flag")) {
                    // Insert a native ad placeholder at a random position among the first three,
                    // never past the end of a shorter row
                    int nextInt = RandomSource.random.nextInt(Math.min(3, rowAdapter.data.size() + 1));
                    BrowserItem adItem = new BrowserItem(11, null, null, null, null, null, null, false, 254);
                    // With a two-item row the bound is min(3, 3) = 3, so the ad lands at index 0,
                    // 1 or 2, where 2 appends it after both items.
                    rowAdapter.data.add(nextInt, adItem);
                    H_2 observable = rowAdapter.a;
                    observable.c(nextInt, 1);
                    if (rowAdapter.data.size() == 1) {
                        observable.b();
                    }
                }
                // A fresh listener pair is attached on each bind because the RowAdapter itself is
                // recreated every time.
                rowAdapter.selectionListener = new SelectionCallback(this, indexOf, rowAdapter, linearLayoutManager, recyclerView);
                rowAdapter.clickHandler = new ClickHandler(rowAdapter, this, browserCatalog, 8);
                recyclerView.setAdapter(rowAdapter);
                // Decorations belong to the RecyclerView and survive rebinding, so the spacing is
                // added only when none is present; otherwise it would stack on every bind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingDecoration(1, this));
                }
                return;
            default:
                return;
        }
    }
}
