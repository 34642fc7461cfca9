/*
 * Lists the saved bookmarks. onCreate builds a ListActivityBinding, reads every row of the
 * bookmark table into BrowserInfo objects and closes the cursor and database. If there are no rows
 * it shows the empty view. Otherwise it fills a RecyclerView through BookmarkAdapter, adds a
 * scroll listener and wires the clear button. Each onResume reports to the shared tracker. When
 * the empty view is not visible and the ad manager is ready, it also loads a native ad into the ad
 * container.
 */
package com.torvovel.tv.aibrowser.ui.other;

import runtime.Intrinsics;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import admob.nativead.AdmobNativeAdLoader;
import admob.nativead.LayoutVariantAdView;

import app.ads.AdServiceProvider;

import app.history.BookmarkAdapter;
import app.history.BookmarkClearTask;
import app.history.ClearDataClickListener;

import app.browser.model.BrowserInfo;

import ads.video2.AdCallback;

import bindings.ListActivityBinding;

import db.BookmarkManager;

import java.util.ArrayList;

import handlers.RecyclerScrollListener;

import viewmodel.AnalyticsTracker;

import androidx.viewbinding.ViewBindings;

import collections.CollectionsKt;

public final class BookmarkActivity extends Activity {
    /**
     * Assigned in onCreate. Every later read checks it against null and throws the
     * uninitialized-property exception if it is still unset.
     */
    public ListActivityBinding binding;

    @Override // Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = getLayoutInflater().inflate(2131623967, null, false);

        // Each required child is looked up by id. A missing one throws a NullPointerException that
        // names the resource, before any content is set.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(layout, 2131427419);
        if (adContainer == null) {
            String resName = layout.getResources().getResourceName(2131427419);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        TextView clearButton = (TextView) ViewBindings.findChildViewById(layout, 2131427555);
        if (clearButton == null) {
            String resName2 = layout.getResources().getResourceName(2131427555);
            throw new NullPointerException("Missing required view with ID: ".concat(resName2));
        }

        ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(layout, 2131427602);
        if (emptyIcon == null) {
            String resName3 = layout.getResources().getResourceName(2131427602);
            throw new NullPointerException("Missing required view with ID: ".concat(resName3));
        }

        TextView emptyText = (TextView) ViewBindings.findChildViewById(layout, 2131427603);
        if (emptyText == null) {
            String resName4 = layout.getResources().getResourceName(2131427603);
            throw new NullPointerException("Missing required view with ID: ".concat(resName4));
        }

        LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(layout, 2131427604);
        if (emptyView == null) {
            String resName5 = layout.getResources().getResourceName(2131427604);
            throw new NullPointerException("Missing required view with ID: ".concat(resName5));
        }

        RecyclerView listViewRecycler = (RecyclerView) ViewBindings.findChildViewById(layout, 2131427986);
        if (listViewRecycler == null) {
            String resName6 = layout.getResources().getResourceName(2131427986);
            throw new NullPointerException("Missing required view with ID: ".concat(resName6));
        }

        LinearLayout root = (LinearLayout) layout;
        // HistoryActivity builds the same binding with 1 as the final argument, and this screen
        // passes 0.
        this.binding = new ListActivityBinding(root, adContainer, clearButton, emptyView, listViewRecycler, 0);
        setContentView(root);

        BookmarkManager manager = BookmarkManager.Companion.getInstance(this);
        ArrayList<BrowserInfo> items = new ArrayList<>();

        // The database comes from the shared manager's helper, and this method closes it again
        // once the rows are read.
        SQLiteDatabase db = manager.dbHelper.getReadableDatabase();
        // No selection, no grouping and no ordering, so every bookmark row is read in whatever
        // order the database returns it.
        Cursor cur = db.query("bookmark", null, null, null, null, null, null);
        Intrinsics.checkNotNullExpressionValue("query(...)", cur);
        while (true) {
            boolean hasRow = cur.moveToNext();
            if (!hasRow) break;

            String title = cur.getString(cur.getColumnIndex("title"));
            String domain = cur.getString(cur.getColumnIndex("domain"));
            String url = cur.getString(cur.getColumnIndex("url"));

            int iconIdx = cur.getColumnIndex("icon");
            // A NULL icon column leaves the icon null. Stored bytes are decoded, and if
            // decodeByteArray returns null for data it cannot decode, the check that follows
            // throws and onCreate stops.
            byte[] iconBytes = cur.isNull(iconIdx) ? null : cur.getBlob(iconIdx);
            Bitmap icon = null;
            if (iconBytes != null) {
                icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                Intrinsics.checkNotNullExpressionValue("decodeByteArray(...)", icon);
            }

            // A NULL title, domain or url in any row throws here, so every listed bookmark has all
            // three strings.
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(domain);
            Intrinsics.checkNotNull(url);

            // mask 16 leaves the creation time at its default
            BrowserInfo info = new BrowserInfo(title, domain, url, icon, 0L, 16);
            // Every row becomes one BrowserInfo, in cursor order.
            items.add(info);
        }

        // The cursor is closed before the database it reads from.
        cur.close();
        db.close();

        // The adapter receives a new mutable copy of the loaded list.
        ArrayList<BrowserInfo> mutable = CollectionsKt.toMutableList(items);
        // With no rows, the list gets neither a layout manager nor an adapter, and the clear
        // button gets no listener.
        if (mutable.isEmpty()) {
            ListActivityBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE. onResume also reads this visibility to decide whether to load an
            // ad.
            b.emptyView.setVisibility(0);
        } else {
            ListActivityBinding b2 = this.binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            LinearLayoutManager lm = new LinearLayoutManager(this);
            RecyclerView rv = b2.listView;
            rv.setLayoutManager(lm);

            // The adapter gets the list, this activity and the manager, so it can work with both
            // the items and the stored data.
            BookmarkAdapter adapter = new BookmarkAdapter(mutable, this, manager);
            rv.setAdapter(adapter);

            // Kind 2 of the scroll listener class shared with HistoryActivity, which uses 3, and
            // SettingsFragment, which uses 4.
            RecyclerScrollListener rScroll = new RecyclerScrollListener(2, this);
            rv.addOnScrollListener(rScroll);

            ListActivityBinding b3 = this.binding;
            if (b3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Kind 0 is bound to this bookmark screen, and HistoryActivity uses kind 1 with the
            // same listener class.
            ClearDataClickListener clearClick = new ClearDataClickListener(this, 0);
            b3.clearButton.setOnClickListener(clearClick);
        }
    }

    @Override // Activity
    public final void onResume() {
        super.onResume();
        // The tracker is told about every resume, not only the first.
        AnalyticsTracker.Companion.getInstance().onScreenResumed();

        ListActivityBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View emptyView = b.emptyView;
        Intrinsics.checkNotNullExpressionValue("emptyView", emptyView);
        // While the empty view is VISIBLE no ad is requested. onCreate sets it that way when no
        // bookmarks load.
        if (emptyView.getVisibility() != 0) {
            AdServiceProvider p = AdCallback.adServiceProvider;
            // If the ad manager is not ready yet, nothing loads on this resume. The check runs
            // again on the next onResume.
            if (AdServiceProvider.getAdManagerIfReady() != null) {
                String adUnit = "ca-app-pub-0000000000000000/0000000000";
                // Kind 2 of the ad view loader, built for this activity with the fixed ad unit
                // string above.
                AdmobNativeAdLoader loader = new LayoutVariantAdView(2, this, adUnit);

                ListActivityBinding b2 = this.binding;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                FrameLayout ad = b2.adContainer;
                Intrinsics.checkNotNullExpressionValue("adContainer", ad);

                BookmarkClearTask task = new BookmarkClearTask(this, 0);
                // The ad is placed in the binding's ad container. The task object is passed to the
                // loader along with it.
                loader.loadNativeAd(ad, task);
            }
        }
    }
}
