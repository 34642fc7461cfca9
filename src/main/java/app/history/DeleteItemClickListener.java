/*
 * Handles the delete button of one row in the bookmark or history list, with the action code
 * choosing which. Each branch removes the item's rows from the database, tells the adapter which
 * position went away, and drops the item from the shared list. Once that list is empty, it shows
 * the screen's empty view. The list is the one the adapter was built on, so removing from it also
 * removes the entry from the adapter's data.
 */
package app.history;

import runtime.Checks;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import databinding.ActivityBinding;
import app.browser.model.BrowserInfo;
import db.BookmarkManager;

import java.util.List;

public final class DeleteItemClickListener implements View.OnClickListener {
    // 0: delete a bookmark, anything else: delete a history entry
    public final int action;
    public final BaseQuickAdapter adapter;
    public final Activity context;
    public final List data;
    public final BookmarkManager dbManager;
    /**
     * This is the entry behind the clicked row. Its url or its create time selects the rows to
     * delete.
     */
    public final BrowserInfo item;

    public DeleteItemClickListener(BookmarkManager bookmarkManager, BrowserInfo browserInfo, BaseQuickAdapter baseQuickAdapter, List list, Activity activity, int i) {
        this.action = i;
        this.dbManager = bookmarkManager;
        this.item = browserInfo;
        this.adapter = baseQuickAdapter;
        this.data = list;
        this.context = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Both casts assume the adapter and activity match the action code. Code 0 comes
                // from BookmarkAdapter, which passes itself and its bookmark screen.
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.adapter;
                BookmarkActivity bookmarkActivity = (BookmarkActivity) this.context;
                Checks.checkParameter("$dbManager", this.dbManager);
                Checks.checkParameter("$item", this.item);
                Checks.checkParameter("this$0", bookmarkAdapter);
                Checks.checkParameter("$mutableData", this.data);
                Checks.checkParameter("this$1", bookmarkActivity);
                SQLiteDatabase writableDatabase = this.dbManager.dbHelper.getWritableDatabase();
                // The match is on url, so every bookmark row with that url is deleted, not only
                // this entry.
                writableDatabase.delete("bookmark", "url = ?", new String[]{this.item.url});
                // The position is read before the remove below, because once the item is gone
                // indexOf would return -1.
                int indexOf = bookmarkAdapter.getData().indexOf(this.item);
                bookmarkAdapter.notifyItemRemoved(indexOf);
                this.data.remove(this.item);
                // Only the deletion that empties the list reveals the empty view. A binding that
                // is still null ends in an exception instead.
                if (this.data.isEmpty()) {
                    ActivityBinding activityBinding = bookmarkActivity.binding;
                    if (activityBinding != null) {
                        activityBinding.emptyView.setVisibility(0);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            default:
                // Code 1 comes from HistoryAdapter. The steps mirror the bookmark branch, but on
                // the history table.
                HistoryAdapter historyAdapter = (HistoryAdapter) this.adapter;
                HistoryActivity historyActivity = (HistoryActivity) this.context;
                Checks.checkParameter("$dbManager", this.dbManager);
                Checks.checkParameter("$item", this.item);
                Checks.checkParameter("this$0", historyAdapter);
                Checks.checkParameter("$mutableData", this.data);
                Checks.checkParameter("this$1", historyActivity);
                SQLiteDatabase writableDatabase2 = this.dbManager.dbHelper.getWritableDatabase();
                // History rows are keyed by creation time, passed as its decimal string. For a
                // createTime of 12345 the argument is "12345", and every row with that time is
                // removed.
                writableDatabase2.delete("history", "create_time = ?", new String[]{String.valueOf(this.item.createTime)});
                int indexOf2 = historyAdapter.getData().indexOf(this.item);
                historyAdapter.notifyItemRemoved(indexOf2);
                this.data.remove(this.item);
                if (this.data.isEmpty()) {
                    ActivityBinding activityBinding2 = historyActivity.binding;
                    if (activityBinding2 != null) {
                        activityBinding2.emptyView.setVisibility(0);
                        return;
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
