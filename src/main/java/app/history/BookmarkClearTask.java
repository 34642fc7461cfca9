/*
 * Runs one of two steps of clearing bookmarks, picked by the action code, and returns the shared
 * no-result value so it fits a supplier callback. Code 0 only reveals the loading view. Any other
 * code empties the bookmark table through the manager's singleton and then shows the empty view.
 * ClearDataClickListener hands code 1 to its confirm dialog.
 */
package app.history;

import runtime.Checks;

import android.database.sqlite.SQLiteDatabase;

import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import databinding.ActivityBinding;
import db.BookmarkManager;

import functions.Supplier;
import core.NoResult;

public final class BookmarkClearTask implements Supplier {
    // 0: show the loading view, anything else: delete all bookmarks
    public final int action;
    public final BookmarkActivity activity;

    public BookmarkClearTask(BookmarkActivity bookmarkActivity, int i) {
        this.action = i;
        this.activity = bookmarkActivity;
    }

    @Override
    public final Object get() {
        ActivityBinding activityBinding;
        switch (this.action) {
            case 0:
                Checks.checkParameter("this$0", this.activity);
                try {
                    activityBinding = this.activity.binding;
                    if (activityBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE. Any exception here, including a null binding, is printed
                    // and swallowed, so this step cannot fail the caller.
                    activityBinding.loadingView.setVisibility(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                Checks.checkParameter("this$0", this.activity);
                SQLiteDatabase writableDatabase = BookmarkManager.instance.getInstance(this.activity).dbHelper.getWritableDatabase();
                // A null where clause and null arguments delete every row of the table.
                writableDatabase.delete("bookmark", null, null);
                activityBinding = this.activity.binding;
                if (activityBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                activityBinding.emptyView.setVisibility(0);
                break;
        }
        return NoResult.INSTANCE;
    }
}
