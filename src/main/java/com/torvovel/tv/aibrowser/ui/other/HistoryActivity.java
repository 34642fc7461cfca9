/*
 * Lists browsing history, newest first. onCreate reads every row of the history table, sorted by
 * create_time descending, into BrowserInfo objects that keep each row's creation time. It then
 * either shows the empty view or fills a RecyclerView through HistoryAdapter, with a scroll
 * listener and a clear-button listener. onResume reports to the shared tracker. While the list is
 * showing and the ad manager is ready, it loads a native ad into the ad container. formatDate
 * turns a millisecond time into text with a given SimpleDateFormat pattern.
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

import app.ads.ActivityLogger;
import app.ads.AdServiceProvider;

import app.browser.model.BrowserInfo;

import app.history.ClearDataClickListener;
import app.history.HistoryAdapter;
import app.history.HistoryClearTask;

import ads.video2.AdCallback;

import bindings.ListActivityBinding;

import db.BookmarkManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import handlers.RecyclerScrollListener;

import viewmodel.AnalyticsTracker;

import androidx.viewbinding.ViewBindings;

import collections.CollectionsKt;

public final class HistoryActivity extends Activity {
    public static final ActivityLogger FEATURE_CONFIG = new ActivityLogger(20, 0);
    /**
     * Companion and FEATURE_CONFIG refer to the same ActivityLogger instance.
     */
    public static final ActivityLogger Companion = FEATURE_CONFIG;
    public ListActivityBinding binding;

    /**
     * The activity argument is not read in the body. The millisecond value becomes a Date and is
     * formatted in the default locale and time zone. For example, 90000 ms with the pattern mm:ss
     * gives 01:30 in any zone whose offset is whole minutes.
     */
    public static final String formatDate(HistoryActivity activity, long timeMs, String pattern) {
        // A new formatter is built on every call, so callers never share formatter state.
        SimpleDateFormat fmt = new SimpleDateFormat(pattern);
        String out = fmt.format(new Date(timeMs));
        Intrinsics.checkNotNullExpressionValue("format(...)", out);
        return out;
    }

    @Override // Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View layout = getLayoutInflater().inflate(2131623970, null, false);

        // Required children are looked up by id. A missing one throws a NullPointerException
        // naming the resource.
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

        RecyclerView listViewRv = (RecyclerView) ViewBindings.findChildViewById(layout, 2131427986);
        if (listViewRv == null) {
            String resName6 = layout.getResources().getResourceName(2131427986);
            throw new NullPointerException("Missing required view with ID: ".concat(resName6));
        }

        LinearLayout root = (LinearLayout) layout;
        // The final argument 1 tells this binding apart from BookmarkActivity's, which passes 0.
        this.binding = new ListActivityBinding(root, adContainer, clearButton, emptyView, listViewRv, 1);
        setContentView(root);

        BookmarkManager manager = BookmarkManager.Companion.getInstance(this);
        ArrayList<BrowserInfo> items = new ArrayList<>();

        SQLiteDatabase db = manager.dbHelper.getReadableDatabase();
        // Sorting by create_time descending puts the newest visit first, and that order is kept
        // through to the adapter.
        Cursor cur = db.query("history", null, null, null, null, null, "create_time desc");
        Intrinsics.checkNotNullExpressionValue("query(...)", cur);

        while (cur.moveToNext()) {
            String title = cur.getString(cur.getColumnIndex("title"));
            String domain = cur.getString(cur.getColumnIndex("domain"));
            String url = cur.getString(cur.getColumnIndex("url"));
            // Unlike the bookmark screen, which leaves this value at its default, each row's
            // create_time is read as a long and kept in BrowserInfo.
            long createTime = cur.getLong(cur.getColumnIndex("create_time"));

            int iconIdx = cur.getColumnIndex("icon");
            // A NULL icon leaves the icon null. Bytes that decodeByteArray cannot decode make the
            // following check throw and stop onCreate.
            byte[] iconBytes = cur.isNull(iconIdx) ? null : cur.getBlob(iconIdx);
            Bitmap icon = null;
            if (iconBytes != null) {
                icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                Intrinsics.checkNotNullExpressionValue("decodeByteArray(...)", icon);
            }

            // A NULL title, domain or url in any row throws here.
            Intrinsics.checkNotNull(title);
            Intrinsics.checkNotNull(domain);
            Intrinsics.checkNotNull(url);

            BrowserInfo info = new BrowserInfo(title, domain, url, icon, createTime);
            items.add(info);
        }

        // The cursor is closed first, then the database taken from the manager's helper.
        cur.close();
        db.close();

        // The adapter works on its own mutable copy, which still holds the newest-first order.
        ArrayList<BrowserInfo> mutable = CollectionsKt.toMutableList(items);
        // With no rows the list stays without an adapter and the clear button without a listener.
        if (mutable.isEmpty()) {
            ListActivityBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            b.emptyView.setVisibility(View.VISIBLE);
        } else {
            ListActivityBinding b2 = this.binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            LinearLayoutManager lm = new LinearLayoutManager(this);
            RecyclerView rv = b2.listView;
            rv.setLayoutManager(lm);

            // HistoryAdapter takes the activity first and the list second, the reverse of the
            // BookmarkAdapter call.
            HistoryAdapter adapter = new HistoryAdapter(this, mutable, manager);
            rv.setAdapter(adapter);

            // Kind 3 of the scroll listener shared with the bookmark screen, which uses 2, and the
            // settings screen, which uses 4.
            RecyclerScrollListener scroll = new RecyclerScrollListener(3, this);
            rv.addOnScrollListener(scroll);

            ListActivityBinding b3 = this.binding;
            if (b3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Kind 1 selects the history variant of the listener that the bookmark screen uses
            // with kind 0.
            ClearDataClickListener listener = new ClearDataClickListener(this, 1);
            b3.clearButton.setOnClickListener(listener);
        }
    }

    @Override // Activity
    public final void onResume() {
        super.onResume();
        // The tracker is notified on every resume.
        AnalyticsTracker.Companion.getInstance().onScreenResumed();

        ListActivityBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View emptyView = b.emptyView;
        Intrinsics.checkNotNullExpressionValue("emptyView", emptyView);

        // No ad is requested while the empty view is showing. onCreate makes it visible when there
        // is no history.
        if (emptyView.getVisibility() != View.VISIBLE) {
            AdServiceProvider p = AdCallback.adServiceProvider;
            // When the ad manager is not ready, this resume skips the ad, and the next onResume
            // checks again.
            if (AdServiceProvider.getAdManagerIfReady() != null) {
                String adUnit = "ca-app-pub-0000000000000000/0000000000";
                AdmobNativeAdLoader loader = new LayoutVariantAdView(2, this, adUnit);

                ListActivityBinding b2 = this.binding;
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                FrameLayout ad = b2.adContainer;
                Intrinsics.checkNotNullExpressionValue("adContainer", ad);

                HistoryClearTask task = new HistoryClearTask(this, 0);
                // The ad is loaded into the binding's container, with the task passed to the
                // loader alongside it.
                loader.loadNativeAd(ad, task);
            }
        }
    }
}
