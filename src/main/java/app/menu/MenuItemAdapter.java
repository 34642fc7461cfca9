/*
 * Side menu adapter that binds each BrowserCatalog to an entry with its name and icon, then swaps
 * icons as entries gain focus or are chosen. convert starts the plain icon load and a
 * LoadIconCoroutine on the tracker dispatcher, and wires click, focus and downward-focus handling.
 * updateSelection takes a position and a flag: it shows the focus icon and records
 * selectedPosition, or shows the selected icon. loadImage runs an ImageLoadTask undispatched
 * within the caller's continuation.
 */
package app.menu;

import adapters.QuickAdapter;

import app.browser.model.BrowserCatalog;

import dispatch.Tracker;

import scope.Config;

import scope.MathUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.tasks.DispatchRunnable;

import app.browser2.ToolbarRefreshClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.internal.ads.ce;

import coroutines.Continuation;

import focus.ItemFocusListener;

import images.ImageFetcher;
import images.ImageLoadTask;
import images.ImageLoaders;

import java.util.Collection;
import java.util.List;

import launcher.Coroutines;

import request.LoadRequest;
import request.RequestBuilder;

import scopes.ScopeFactory;

import suspension.SuspendMarker;

import viewmodel.ProgramUpdater;

import core.Unit;

import collections.CollectionsKt;

public final class MenuItemAdapter extends QuickAdapter {
    public final ProgramUpdater viewModel;
    public final LinearLayoutManager layoutManager;
    /**
     * Position whose focus icon was last applied; updateSelection restores that entry's plain icon
     * before moving focus on.
     */
    public int selectedPosition;
    /**
     * View id that the last entry sends down focus to, -1 (View.NO_ID) until it is set.
     */
    public int nextFocusId;

    public MenuItemAdapter(List list, LinearLayoutManager linearLayoutManager, ProgramUpdater programUpdater) {
        super(2131623988, CollectionsKt.toMutableList((Collection) list));
        this.layoutManager = linearLayoutManager;
        this.viewModel = programUpdater;
        this.nextFocusId = -1;
    }

    /**
     * The task result is passed through only when it is COROUTINE_SUSPENDED. Any completed value
     * is replaced by Unit, so callers get no image back.
     */
    public static final Object loadImage(MenuItemAdapter menuItemAdapter, String str, Continuation continuation) {
        Context context = menuItemAdapter.getContext();
        ImageFetcher imageFetcher = new ce(context).b();
        RequestBuilder requestBuilder = new RequestBuilder(menuItemAdapter.getContext());
        requestBuilder.data = str;
        LoadRequest request = requestBuilder.build();
        ImageLoadTask task = new ImageLoadTask(imageFetcher, request, null);
        Config config = new Config(continuation, continuation.getContext());
        Object result = MathUtils.startUndispatched(config, config, task);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        return result == suspended ? result : Unit.INSTANCE;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        BrowserCatalog browserCatalog = (BrowserCatalog) obj;
        holder.setText(2131428133, browserCatalog.menuName);
        ImageView imageView = (ImageView) holder.getView(2131427744);
        ImageFetcher imageLoader = ImageLoaders.get(imageView.getContext());
        RequestBuilder requestBuilder = new RequestBuilder(imageView.getContext());
        requestBuilder.data = browserCatalog.icon;
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        new ce(getContext()).b();
        RequestBuilder focusRequestBuilder = new RequestBuilder(getContext());
        focusRequestBuilder.data = browserCatalog.focusIcon;
        focusRequestBuilder.build();
        // A coroutine is launched on the tracker dispatcher on every bind, so rebinding an entry
        // starts another one.
        Coroutines.launch(ScopeFactory.create(Tracker.DISPATCHER), null, null, new LoadIconCoroutine(this, browserCatalog, null), 3);
        holder.itemView.setOnClickListener(new ToolbarRefreshClickListener(3));
        holder.itemView.setOnFocusChangeListener(new ItemFocusListener(this, browserCatalog, imageView, 1));
        // Only the last entry hands focus down to nextFocusId. All others are set to NO_ID so a
        // recycled view does not keep the last entry's target.
        if (data.indexOf(browserCatalog) == data.size() - 1) {
            holder.itemView.setNextFocusDownId(this.nextFocusId);
        } else {
            holder.itemView.setNextFocusDownId(View.NO_ID);
        }
    }

    public final void updateSelection(int i, boolean z) {
        // The context is cast to Activity, so the adapter must live in an activity. Updates after
        // the activity is destroyed are dropped.
        if (((Activity) getContext()).isDestroyed()) {
            return;
        }
        Log.d("MenuAdapter", "SELECT " + i + " " + z);
        ImageView imageView = null;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Only a focus gain restores the old entry's plain icon. If that entry is off screen,
        // findViewByPosition returns null and the step is skipped.
        if (z) {
            // Restore the plain icon of the previously selected entry
            View s = linearLayoutManager.findViewByPosition(this.selectedPosition);
            ImageView imageView2 = s != null ? (ImageView) s.findViewById(2131427744) : null;
            if (imageView2 != null) {
                String str = ((BrowserCatalog) this.data.get(this.selectedPosition)).icon;
                ImageFetcher imageLoader = ImageLoaders.get(imageView2.getContext());
                RequestBuilder requestBuilder = new RequestBuilder(imageView2.getContext());
                requestBuilder.data = str;
                requestBuilder.target(imageView2);
                imageLoader.enqueue(requestBuilder.build());
            }
        }
        View s2 = linearLayoutManager.findViewByPosition(i);
        if (s2 != null) {
            imageView = (ImageView) s2.findViewById(2131427744);
        }
        if (imageView != null) {
            BrowserCatalog browserCatalog = (BrowserCatalog) this.data.get(i);
            // On focus the entry shows focusIcon and its position is recorded. Otherwise it shows
            // selectedIcon and posts a DispatchRunnable to the view's message queue for a later
            // step.
            if (z) {
                String str2 = browserCatalog.focusIcon;
                ImageFetcher imageLoader2 = ImageLoaders.get(imageView.getContext());
                RequestBuilder requestBuilder2 = new RequestBuilder(imageView.getContext());
                requestBuilder2.data = str2;
                requestBuilder2.target(imageView);
                imageLoader2.enqueue(requestBuilder2.build());
                // selectedPosition changes only when the target view is on screen, so an
                // off-screen position leaves the previous one in place.
                this.selectedPosition = i;
                return;
            }
            String str3 = browserCatalog.selectedIcon;
            ImageFetcher imageLoader3 = ImageLoaders.get(imageView.getContext());
            RequestBuilder requestBuilder3 = new RequestBuilder(imageView.getContext());
            requestBuilder3.data = str3;
            requestBuilder3.target(imageView);
            imageLoader3.enqueue(requestBuilder3.build());
            s2.post(new DispatchRunnable(this, imageView, browserCatalog, 14));
        }
    }
}
