/*
 * Mirrors the bookmark clear task for browsing history: an action code picks one step, and the
 * shared no-result value is returned. Code 0 reveals the loading view. Any other code deletes
 * every row of the history table through the manager's singleton and then shows the empty view.
 * ClearDataClickListener passes code 1 into its confirm dialog.
 */
package app.history;

import runtime.Checks;

import android.database.sqlite.SQLiteDatabase;

import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import databinding.ActivityBinding;
import db.BookmarkManager;

import functions.Supplier;
import core.NoResult;

import app.ads.ActivityLogger;

public final class HistoryClearTask implements Supplier {
    // 0: show the loading view, anything else: delete the whole history
    public final int action;
    public final HistoryActivity activity;

    public HistoryClearTask(HistoryActivity historyActivity, int i) {
        this.action = i;
        this.activity = historyActivity;
    }

    @Override
    public final Object get() {
        ActivityBinding activityBinding;
        switch (this.action) {
            case 0:
                ActivityLogger activityLogger = HistoryActivity.FEATURE_CONFIG;
                Checks.checkParameter("this$0", this.activity);
                try {
                    activityBinding = this.activity.binding;
                    if (activityBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    // Failures here, a missing binding included, are printed and swallowed rather
                    // than passed on.
                    activityBinding.loadingView.setVisibility(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ActivityLogger activityLogger2 = HistoryActivity.FEATURE_CONFIG;
                Checks.checkParameter("this$0", this.activity);
                SQLiteDatabase writableDatabase = BookmarkManager.instance.getInstance(this.activity).dbHelper.getWritableDatabase();
                // The delete runs before the binding is read, so a null binding throws only after
                // the table is already empty.
                writableDatabase.delete("history", null, null);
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
