/*
 * Binds browsing-history entries to rows, showing the time, title, URL and icon, plus a date
 * header on rows that start a new day. The constructor works out once which entries get that
 * header, and convert only looks them up, so the set does not change when rows are later deleted.
 * Each row's delete button is wired to the shared list and this adapter, so the entry can be
 * removed from both the database and the screen.
 */
package app.history;

import runtime.Checks;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import app.browser.model.BrowserInfo;
import db.BookmarkManager;
import startup.ItemActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryAdapter extends BaseQuickAdapter {
    public final HistoryActivity activity;
    public final List data;
    public final BookmarkManager dbManager;
    // first entry of each day that differs from the previous one; these show a date header
    public final ArrayList headerItems;

    public HistoryAdapter(HistoryActivity historyActivity, ArrayList arrayList, BookmarkManager bookmarkManager) {
        super(R.layout.itemview_history, arrayList);
        this.activity = historyActivity;
        this.dbManager = bookmarkManager;
        this.data = arrayList;
        // Walks the list in order, comparing each entry's day with the last day seen, which starts
        // as today. This relies on the list being grouped by day. For example, entries dated
        // today, today, yesterday, yesterday and an older day give headers on the third and fifth
        // entries only, so entries from today show no date header.
        ArrayList arrayList2 = new ArrayList();
        this.headerItems = arrayList2;
        String formatDate = HistoryActivity.formatDate(historyActivity, System.currentTimeMillis(), "yyyy-MM-dd");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BrowserInfo browserInfo = (BrowserInfo) it.next();
            String formatDate2 = HistoryActivity.formatDate(historyActivity, browserInfo.createTime, "yyyy-MM-dd");
            if (true ^ Checks.equal(formatDate2, formatDate)) {
                arrayList2.add(browserInfo);
                formatDate = formatDate2;
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BrowserInfo browserInfo = (BrowserInfo) obj;
        Checks.checkParameter("item", browserInfo);
        TextView textView = (TextView) baseViewHolder.getView(R.id.txt_date);
        boolean contains = this.headerItems.contains(browserInfo);
        long j = browserInfo.createTime;
        HistoryActivity historyActivity = this.activity;
        if (contains) {
            textView.setText(HistoryActivity.formatDate(historyActivity, j, "yyyy-MM-dd"));
            textView.setVisibility(0);
        } else {
            // 8 is View.GONE, so rows without a header take no space for the date.
            textView.setVisibility(8);
        }
        baseViewHolder.setText(R.id.txt_time, HistoryActivity.formatDate(historyActivity, j, "HH:mm:ss"));
        baseViewHolder.setText(R.id.txt_title, browserInfo.title);
        baseViewHolder.setText(R.id.txt_url, browserInfo.url);
        Bitmap bitmap = browserInfo.icon;
        if (bitmap != null) {
            baseViewHolder.setImageBitmap(R.id.img_icon, bitmap);
        }
        baseViewHolder.getView(R.id.btn_open).setOnClickListener(new ItemActionListener(this.activity, 4, browserInfo));
        baseViewHolder.getView(R.id.btn_delete).setOnClickListener(new DeleteItemClickListener(this.dbManager, browserInfo, this, this.data, this.activity, 1));
    }
}
