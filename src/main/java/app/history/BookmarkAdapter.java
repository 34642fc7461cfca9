/*
 * Binds bookmark entries to rows of a list layout, filling in the title, URL and icon, and wiring
 * an open button and a delete button on each row. The delete handler receives this adapter, the
 * manager and the same list the adapter was built on, so it can remove a row from both the
 * database and the screen.
 */
package app.history;

import runtime.Checks;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import app.browser.model.BrowserInfo;
import db.BookmarkManager;
import startup.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkAdapter extends BaseQuickAdapter {
    public final BookmarkActivity activity;
    public final BookmarkManager dbManager;
    /**
     * This is the same list object handed to the superclass, so removals made through it change
     * the rows shown.
     */
    public final List data;

    public BookmarkAdapter(ArrayList arrayList, BookmarkActivity bookmarkActivity, BookmarkManager bookmarkManager) {
        super(R.layout.itemview_bookmark, arrayList);
        this.dbManager = bookmarkManager;
        this.data = arrayList;
        this.activity = bookmarkActivity;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        BrowserInfo browserInfo = (BrowserInfo) obj;
        Checks.checkParameter("item", browserInfo);
        baseViewHolder.setText(R.id.txt_title, browserInfo.title);
        baseViewHolder.setText(R.id.txt_url, browserInfo.url);
        Bitmap bitmap = browserInfo.icon;
        // Rows without an icon leave the image view as it is.
        if (bitmap != null) {
            baseViewHolder.setImageBitmap(R.id.img_icon, bitmap);
        }
        baseViewHolder.getView(R.id.btn_open).setOnClickListener(new ItemActionListener(this.activity, 3, browserInfo));
        baseViewHolder.getView(R.id.btn_delete).setOnClickListener(new DeleteItemClickListener(this.dbManager, browserInfo, this, this.data, this.activity, 0));
    }
}
