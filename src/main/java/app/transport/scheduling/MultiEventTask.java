/*
 * Carries two object slots and a long whose meaning depends on which interface method is called.
 * apply adds a dropped-event count to log_event_dropped for a log source and drop reason.
 * onItemClick opens a clicked list item as a video or a web page. execute stores the next request
 * time for a transport target, and then passes a finished Task on to the config fetcher. Each
 * method casts the slots to its own types, so an instance only supports the method that matches
 * how it was built.
 */
package app.transport.scheduling;

import adapter.BaseListAdapter;
import analytics.Analytics;
import app.browser.model.BrowserItem;
import app.menu.ItemAdapter;
import app.tv.ChannelViewModel;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import checks.NullChecks;
import clicks.ItemClickListener;
import drop.DropReason;
import events.ListenerEvent;
import fetch.ConfigFetcher;
import functions.IndexedFunction;
import playback.PlaybackEventListener;
import storage.DatabaseFunction;
import storage.NextRequestUpdate;
import storage.SqliteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import kotlin.text.StringsKt;
import time.DefaultClock;
import transport.TransportTarget;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import java.util.HashMap;
import java.util.Map;

public final class MultiEventTask implements SynchronizationGuard.CriticalSection, DatabaseFunction, ListenerEvent, Continuation, ItemClickListener {
    public final Object primary;
    public final Object secondary;
    /**
     * Used as the dropped count in apply, the page in onItemClick, the offset added to the clock
     * in execute, and the value passed to fetch in then.
     */
    public final long delay;

    public MultiEventTask(long delay, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.delay = delay;
    }

    /**
     * Builds the instance used by then: the fetcher, the value for fetch and the map it forwards.
     */
    public MultiEventTask(ConfigFetcher fetcher, long delay, HashMap hashMap) {
        this.primary = fetcher;
        this.delay = delay;
        this.secondary = hashMap;
    }

    @Override
    public final Object apply(Object input) {
        // The reason code is bound as text, the same form the update path binds it in.
        String[] queryArgs = {(String) this.primary, Integer.toString(((DropReason) this.secondary).code)};
        String logSource = (String) this.primary;
        Object dropReason = this.secondary;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // The Boolean from the existence query decides the path: false inserts a new row whose
        // count starts at delay, and true adds delay to the existing row.
        if (!((Boolean) SqliteEventStore.tryWithCursor(db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", queryArgs), new IndexedFunction(12))).booleanValue()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(((DropReason) dropReason).code));
            contentValues.put("events_dropped_count", Long.valueOf(this.delay));
            db.insert("log_event_dropped", (String) null, contentValues);
            return null;
        }
        // Adds delay to the stored count (a count of 5 with delay 3 becomes 8). The number goes
        // into the SQL text, while source and reason stay bound arguments.
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + this.delay + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(((DropReason) dropReason).code)});
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventListener) listener).getClass();
    }

    @Override
    public final void onItemClick(BaseListAdapter adapter, View view, int position) {
        ItemAdapter itemAdapter = (ItemAdapter) this.primary;
        MainFragment mainFragment = (MainFragment) this.secondary;
        long page = this.delay;
        NullChecks.checkNotNullParameter("$listAdapter", itemAdapter);
        NullChecks.checkNotNullParameter("this$0", mainFragment);
        NullChecks.checkNotNullParameter("<unused var>", view);
        BrowserItem browserItem = (BrowserItem) itemAdapter.items.get(position);
        // A blank url ignores the click entirely, and no analytics event is logged.
        if (!StringsKt.isBlank(browserItem.url)) {
            // A name of News logs list_content_News_click.
            Analytics.INSTANCE.logEvent(String.format("list_content_%s_click", new Object[]{browserItem.name}));
            if (browserItem.isVideo) {
                ((ChannelViewModel) mainFragment.unusedLazy.getValue()).loadChannels(browserItem, page);
                Context context = mainFragment.requireContext();
                int i3 = VideoPlayActivity.DEFAULT_INDEX;
                context.startActivity(new Intent(context, VideoPlayActivity.class));
                return;
            }
            // Any other item with a url opens that url in BrowserActivity.
            BrowserActivity.Companion.open(mainFragment.requireContext(), browserItem.url);
        }
    }

    @Override
    public final Object execute() {
        PlaybackPollTask playbackPollTask = (PlaybackPollTask) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        // The next request time is the clock's now plus delay: now 1000 and delay 500 store 1500.
        long nextTime = ((DefaultClock) playbackPollTask.clock).getTime() + this.delay;
        SqliteEventStore store = (SqliteEventStore) playbackPollTask.eventStore;
        store.getClass();
        store.inTransaction(new NextRequestUpdate(nextTime, target));
        return null;
    }

    @Override
    public final Object then(Task result) {
        ConfigFetcher fetcher = (ConfigFetcher) this.primary;
        Map map = (Map) this.secondary;
        int[] backoffSteps = ConfigFetcher.BACKOFF_STEPS;
        // The continuation's result is whatever fetch returns for this delay, the completed task
        // and the map.
        return fetcher.fetch(this.delay, result, map);
    }
}
