/*
 * Checks the bookmark and history screens against the app's own SQLite database. Rows are inserted
 * straight into the tables before the activity is built, and results are read both from the
 * screens' lists and by counting rows in the tables afterwards. Every use of the database goes
 * through db(), which asks the helper for a writable database again each time. emptyTables()
 * clears both tables before each test, so every count starts from zero.
 */
package com.torvovel.tv.aibrowser.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import db.BookmarkManager;

/** The bookmark and history screens: list, open, delete one, clear all after the confirm, the empty view, days. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * One day in milliseconds, used to date history rows a day, or a day and a minute, before now.
     */
    private static final long DAY = 86_400_000L;

    /** The screens close the shared database after reading it, so each use opens it again. */
    private static SQLiteDatabase db() {
        return BookmarkManager.Companion.getInstance(RuntimeEnvironment.getApplication()).dbHelper.getWritableDatabase();
    }

    @Before
    public void emptyTables() {
        db().delete("bookmark", null, null);
        db().delete("history", null, null);
    }

    /**
     * Writes one row with the columns both tables share; the title is built from the url, so the
     * rows can be told apart.
     */
    private void insert(String table, String url, long time) {
        ContentValues row = new ContentValues();
        row.put("title", "Page " + url);
        row.put("domain", "example.com");
        row.put("url", url);
        row.put("create_time", time);
        db().insert(table, null, row);
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list at exactly 960 by 540 and lays it out, so it creates holders for its
        // visible rows; findViewHolderForAdapterPosition returns null for a row that has not been
        // laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bookmarksOpenDeleteAndClear() {
        insert("bookmark", "https://a.example/", 0);
        insert("bookmark", "https://b.example/", 0);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // The open button starts the browser.
        row(list, 0).findViewById(R.id.btn_open).performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Deleting row 1 removes b both from the list and from the table, leaving only a.
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "bookmark", "url = ?", new String[]{"https://a.example/"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "bookmark"));

        activity.findViewById(R.id.clear_button).performClick();
        // The clear button only asks first, so the table is untouched until the dialog's positive
        // button is pressed; idle() then runs the deletion and the list refresh.
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "bookmark"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "bookmark"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void noBookmarksShowTheEmptyView() {
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void historyIsNewestFirstWithAHeaderPerEarlierDay() {
        long now = System.currentTimeMillis();
        // Inserted out of time order: a day and a minute back, now, and exactly a day back; the
        // screen must list them newest first.
        insert("history", "https://old.example/", now - DAY - 60_000);
        insert("history", "https://today.example/", now);
        insert("history", "https://yesterday.example/", now - DAY);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        TextView today = row(list, 0).findViewById(R.id.txt_date);
        assertEquals("https://today.example/", ((TextView) row(list, 0).findViewById(R.id.txt_url)).getText().toString());
        // The newest row has no date header, the row from a day back opens its day with a
        // yyyy-MM-dd header, and the third row must not repeat that header.
        assertEquals(View.GONE, today.getVisibility());
        TextView yesterday = row(list, 1).findViewById(R.id.txt_date);
        assertEquals(View.VISIBLE, yesterday.getVisibility());
        assertEquals(HistoryActivity.formatDate(activity, now - DAY, "yyyy-MM-dd"), yesterday.getText().toString());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.txt_date).getVisibility());

        // Deleting the oldest row leaves two rows in the table.
        row(list, 2).findViewById(R.id.btn_delete).performClick();
        assertEquals(2, DatabaseUtils.queryNumEntries(db(), "history"));
        activity.findViewById(R.id.clear_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "history"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }
}
