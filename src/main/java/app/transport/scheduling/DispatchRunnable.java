/*
 * Runs one of several jobs over shared static state in AppState and AdCallback, picked by kind.
 * Kind 1 expires cached entries by age and, when any went, posts kind 4 to the main handler. Kinds
 * 2 and 3 mark every registered listener disconnected. Kind 5 marks them connected and has each
 * send its pending request or refresh. Kind 0 does nothing, and any unlisted kind releases both
 * held ads. A failure in one listener is caught and the loop goes on to the next.
 */
package app.transport.scheduling;

import ads.video2.AdCallback;
import ads.AdHolder;
import analytics.Analytics;
import app.dispatch.TaskRunnable;
import app.telvirix.AppState;
import app.telvirix.ConnectionListener;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AnalyticsTracker;

import android.util.Log;


import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Chosen at construction and read only by run, so one instance always repeats the same job.
     */
    public final int kind;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                AppState appState = AppState.INSTANCE;
                // Read once, so every entry in this sweep is aged against the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                ConcurrentHashMap concurrentHashMap = AppState.cache;
                // Snapshot taken before the sweep; comparing it afterwards tells whether anything
                // was removed.
                int size = concurrentHashMap.size();
                // Removing through the iterator keeps the sweep going over the concurrent map
                // while other threads may still add entries.
                Iterator it = concurrentHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    Map.Entry entry = (Map.Entry) next;
                    // The value is a millisecond timestamp. At now 50000, a value of 39000 is
                    // 11000 old and goes, while 40000 is exactly 10000 old and stays.
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                    // Entries older than ten seconds are posted and removed.
                    if (currentTimeMillis - ((Number) value).longValue() > 10000) {
                        // The entry is handed to the main thread before it is removed, so the
                        // posted task still gets the expired key and value.
                        AppState.mainHandler.post(new TaskRunnable(20, entry));
                        it.remove();
                    }
                }
                // A sweep that removed nothing posts nothing.
                if (size != concurrentHashMap.size()) {
                    AppState.mainHandler.post(new DispatchRunnable(4));
                    return;
                }
                return;
            case 2:
                // Each listener is cast to AnalyticsTracker; a listener of another type throws
                // inside the try and is skipped.
                for (ConnectionListener listener : (Set<ConnectionListener>) AppState.listeners) {
                    try {
                        AnalyticsTracker viewModel = (AnalyticsTracker) listener;
                        Log.d("SmartViewModel", "onDisconnect");
                        viewModel.connected.setValue(Boolean.FALSE);
                        Analytics.INSTANCE.logEvent("disconnect");
                    } catch (Exception unused2) {
                    }
                }
                return;
            case 3:
                // Same steps as kind 2: the flag is cleared first, then the disconnect event is
                // logged.
                for (ConnectionListener listener : (Set<ConnectionListener>) AppState.listeners) {
                    try {
                        AnalyticsTracker viewModel = (AnalyticsTracker) listener;
                        Log.d("SmartViewModel", "onDisconnect");
                        viewModel.connected.setValue(Boolean.FALSE);
                        Analytics.INSTANCE.logEvent("disconnect");
                    } catch (Exception unused3) {
                    }
                }
                return;
            case 4:
                Iterator entryIterator = AppState.entryListeners.iterator();
                // Returns at once when no entry listener is registered.
                if (!entryIterator.hasNext()) {
                    return;
                }
                entryIterator.next();
                // The cast keeps the keySet() call on the Map signature.
                Set set = ((AbstractMap) AppState.cache).keySet();
                Intrinsics.checkNotNullExpressionValue(set, "<get-keys>(...)");
                CollectionsKt.toList(set);
                throw null;
            case 5:
                for (ConnectionListener listener : (Set<ConnectionListener>) AppState.listeners) {
                    try {
                        AnalyticsTracker viewModel = (AnalyticsTracker) listener;
                        Log.d("SmartViewModel", "onConnect");
                        Analytics.INSTANCE.logEvent("connect");
                        viewModel.connected.setValue(Boolean.TRUE);
                        // A pending request takes the place of a refresh; continue skips refresh
                        // for that listener.
                        if (viewModel.hasPendingRequest) {
                            viewModel.sendPendingRequest();
                            continue;
                        }
                        viewModel.refresh();
                    } catch (Exception unused4) {
                    }
                }
                return;
            default:
                // Each ad is released only if present, then its field is cleared, so a second run
                // finds nothing to release.
                AdHolder primary = AdCallback.primaryAd;
                if (primary != null) {
                    primary.release();
                }
                AdCallback.primaryAd = null;
                AdHolder secondary = AdCallback.secondaryAd;
                if (secondary != null) {
                    secondary.release();
                }
                AdCallback.secondaryAd = null;
                return;
        }
    }
}
