/*
 * Click handler for the clear-all buttons of the bookmark and history screens, with the action
 * code choosing which screen. It casts the stored activity to the screen that code expects and
 * loads that screen's confirmation text. It then opens a confirm dialog whose supplier is the
 * matching clear task with code 1, the code that deletes the rows.
 */
package app.history;

import runtime.Checks;

import android.app.Activity;
import android.view.View;

import app.ads.ActivityLogger;
import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import app.errors.DensityConverter;

public final class ClearDataClickListener implements View.OnClickListener {
    // 0: clear bookmarks, anything else: clear browsing history
    public final int action;
    public final Activity activity;

    public ClearDataClickListener(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String string;
        switch (this.action) {
            case 0:
                // This cast throws a ClassCastException if code 0 is paired with anything but a
                // bookmark screen. Likewise, any other code needs a history screen.
                BookmarkActivity bookmarkActivity = (BookmarkActivity) this.activity;
                Checks.checkParameter("this$0", bookmarkActivity);
                string = bookmarkActivity.getString(R.string.confirm_clear_bookmark_msg);
                Checks.checkExpression("getString(...)", string);
                DensityConverter.showConfirmDialog(bookmarkActivity, string, new BookmarkClearTask(bookmarkActivity, 1));
                return;
            default:
                HistoryActivity historyActivity = (HistoryActivity) this.activity;
                ActivityLogger activityLogger = HistoryActivity.FEATURE_CONFIG;
                Checks.checkParameter("this$0", historyActivity);
                string = historyActivity.getString(R.string.confirm_clear_browse_history_msg);
                Checks.checkExpression("getString(...)", string);
                DensityConverter.showConfirmDialog(historyActivity, string, new HistoryClearTask(historyActivity, 1));
                return;
        }
    }
}
