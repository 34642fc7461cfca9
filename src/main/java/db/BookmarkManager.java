/*
 * Stores browser bookmarks and history in browser.db through one SQLiteOpenHelper.
 * Companion.getInstance makes the manager on its first call and returns that same manager
 * afterwards; it is synchronized, so two threads cannot build two helpers. Both tables share one
 * schema and one insert path, so a page is written the same way whether it is bookmarked or
 * visited. find and deleteBookmark match on url alone, and history rows are not deduplicated here.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.browser.model.BrowserInfo;

/**
 * The browser's bookmarks and history in one SQLite database (also named storage. and i6.BookmarkManager):
 * tables bookmark and history with title, domain, url, icon (a PNG blob or NULL) and create_time. One
 * instance, so one database helper, per process.
 */
public final class BookmarkManager {
    public static final Companion Companion = new Companion();
    /**
     * instance is the same Companion object under another name.
     */
    public static final Companion instance = Companion;
    /**
     * Set once by getInstance and then shared for the life of the process.
     */
    private static BookmarkManager manager;

    public final SQLiteOpenHelper dbHelper;
    /**
     * This is the same helper object as dbHelper.
     */
    public final SQLiteOpenHelper databaseHelper;

    private BookmarkManager(Context context) {
        // The application context is used so the long-lived singleton does not keep an activity
        // alive.
        dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), "browser.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : new String[]{"bookmark", "history"}) {
                    // Both tables get the same columns. icon may be NULL for pages without a
                    // favicon, and create_time defaults to 0.
                    db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL,"
                            + " domain TEXT NOT NULL, url TEXT NOT NULL, icon BLOB, create_time INTEGER NOT NULL DEFAULT 0)");
                }
            }

            // onUpgrade does nothing, so a version bump keeps the existing tables as they are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        databaseHelper = dbHelper;
    }

    public static final class Companion {
        public synchronized BookmarkManager getInstance(Context context) {
            if (manager == null) {
                manager = new BookmarkManager(context);
            }
            return manager;
        }
    }

    /** The bookmark with this page's url, or null when the page is not bookmarked. */
    public BrowserInfo find(BrowserInfo page) {
        // Only title, domain, url and create_time are read, with a limit of one row. The returned
        // BrowserInfo has a null icon, so callers can test membership or read the text but not the
        // favicon.
        try (Cursor cursor = dbHelper.getReadableDatabase().query("bookmark", new String[]{"title", "domain", "url", "create_time"},
                "url = ?", new String[]{page.url}, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new BrowserInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2), null, cursor.getLong(3));
        }
    }

    /** Bookmarks the page. */
    public void addBookmark(BrowserInfo page) {
        insert("bookmark", page);
    }

    /** Removes the bookmarks of this url. */
    public void deleteBookmark(String url) {
        // Every row with this url is removed.
        dbHelper.getWritableDatabase().delete("bookmark", "url = ?", new String[]{url});
    }

    /** A history row for a page that finished loading. */
    public void addHistory(BrowserInfo page) {
        insert("history", page);
    }

    private void insert(String table, BrowserInfo page) {
        ContentValues values = new ContentValues();
        values.put("title", page.title);
        values.put("domain", page.domain);
        values.put("url", page.url);
        // Without a favicon, the icon column is left unset and stored as NULL.
        if (page.icon != null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless; Android ignores the quality value of 100 for this format.
            page.icon.compress(Bitmap.CompressFormat.PNG, 100, png);
            values.put("icon", png.toByteArray());
        }
        values.put("create_time", page.createTime);
        // SQLiteDatabase.insert reports an error by returning -1 rather than throwing; that result
        // is not read here.
        dbHelper.getWritableDatabase().insert(table, null, values);
    }
}
