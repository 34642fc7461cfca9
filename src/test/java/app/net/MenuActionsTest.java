/*
 * Tests MenuActions, whose kind number picks a settings row's action, against a Robolectric
 * activity. Some kinds start a screen, two ask before clearing the history table or the cookies,
 * and one toggles a stored preference. run invokes an action and returns the next started intent.
 * confirm presses the dialog's positive button and drains the main looper, so the clearing has
 * finished before the assertions.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.other.AboutUsActivity;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import com.torvovel.tv.aibrowser.ui.other.MobileActivity;
import com.torvovel.tv.aibrowser.ui.other.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import db.BookmarkManager;
import prefs.PreferenceStore;

/** The settings rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
    private Activity activity;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The database comes from the BookmarkManager singleton, so the test reaches the same
        // history table that the action clears.
        db = BookmarkManager.Companion.getInstance(activity).dbHelper.getWritableDatabase();
        // History is emptied and one row inserted, so each test starts with exactly one entry.
        db.delete("history", null, null);
        ContentValues row = new ContentValues();
        row.put("title", "Example");
        row.put("domain", "example.com");
        row.put("url", "https://example.com/");
        row.put("create_time", 1L);
        db.insert("history", null, row);
    }

    private Intent run(int kind) {
        new MenuActions(kind).invoke(activity);
        // This returns null when the action started nothing, as with the dialogs and the switch.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(BookmarkActivity.class.getName(), run(5).getComponent().getClassName());
        assertEquals(HistoryActivity.class.getName(), run(6).getComponent().getClassName());
        // The privacy row opens WebActivity with the page address in the url_key extra.
        Intent privacy = run(10);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://www.vendor-site.example/privacy.html", privacy.getStringExtra("url_key"));
        // Building the WebActivity from that intent shows that it loads the address into its
        // web_view.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("http://www.vendor-site.example/privacy.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("http://www.vendor-site.example/terms.html", run(11).getStringExtra("url_key"));
        assertEquals(AboutUsActivity.class.getName(), run(12).getComponent().getClassName());
        MobileActivity.FEATURE_CONFIG.start(activity);
        assertEquals(MobileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingBrowsingDataAsksFirst() {
        run(7);
        // Nothing is deleted until the dialog is confirmed.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "history"));
        confirm();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "history"));
        assertEquals("Browsing history cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingCookiesAsksFirst() {
        CookieManager.getInstance().setCookie("https://example.com/", "a=1");
        run(8);
        // The cookie stays until the dialog is confirmed.
        assertTrue(CookieManager.getInstance().hasCookies());
        confirm();
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void theYoutubeSwitchIsStored() {
        // Storing null removes any value left by an earlier test, so the first toggle starts from
        // the default of false.
        PreferenceStore.getInstance().put("youtube", null);
        run(9);
        // Each run flips the stored youtube flag, from false to true and then back.
        assertEquals(true, PreferenceStore.getInstance().get("youtube", false));
        run(9);
        assertEquals(false, PreferenceStore.getInstance().get("youtube", false));
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }
}
