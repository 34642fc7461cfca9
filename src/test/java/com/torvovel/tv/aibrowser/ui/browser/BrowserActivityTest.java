/*
 * Drives BrowserActivity end to end under Robolectric: each test opens it with the intent another
 * screen would send, then acts through toolbar clicks, key events, web view client callbacks and
 * the shared browser session. The session, the analytics tracker and the history and bookmark
 * tables are singletons that outlive one activity, so they are reset before and after every test.
 * Page loads are simulated by calling the client's start, the chrome client's progress and the
 * client's finish, in that order. Results are read from ShadowWebView's recorded loads and call
 * counts, the database, started intents, log lines and view visibility.
 */
package com.torvovel.tv.aibrowser.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import app.browser.BrowserMenuController;
import app.browser2.BrowserFragment;
import app.browser2.BrowserSession;
import app.databinding.ToolbarBinding;
import app.mouse.MouseManager;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import com.torvovel.tv.aibrowser.ui.widget.AiWebView;

import databinding.MainBinding;

import db.BookmarkManager;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import prefs.PreferenceStore;

import viewmodel.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<BrowserActivity> controller;

    @Before
    @After
    public void freshSession() {
        BrowserSession.INSTANCE.clear();
        AnalyticsTracker.instance = null;
        // Both tables are emptied so history and bookmark counts start at zero.
        BookmarkManager.Companion.getInstance(app).dbHelper.getWritableDatabase().delete("history", null, null);
        BookmarkManager.Companion.getInstance(app).dbHelper.getWritableDatabase().delete("bookmark", null, null);
    }

    /** The intent another screen sends through BrowserActivity.Companion. */
    private static Intent sent(java.util.function.Consumer<Activity> send) {
        // A throwaway screen captures the intent the companion helper starts; the intent is
        // returned without anything being launched.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        send.accept(screen);
        return shadowOf(screen).getNextStartedActivity();
    }

    private BrowserActivity open(String url) {
        // The controller is kept so later steps can deliver new intents to the same activity.
        controller = Robolectric.buildActivity(BrowserActivity.class, sent(screen -> BrowserActivity.Companion.open(screen, url))).setup();
        // Idling lets the activity's posted first load run before a test reads the last loaded
        // URL.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static AiWebView webView() {
        return BrowserSession.INSTANCE.getWebView();
    }

    private static long logged(String event) {
        // Analytics events appear as log lines of the form event <name> under the
        // FirebaseAnalytics tag.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.equals("event " + event)).count();
    }

    @Test
    public void urlsAndSearchesOpenInNewTabs() {
        open("https://example.com/a");
        assertEquals("https://example.com/a", shadowOf(webView()).getLastLoadedUrl());
        // The first tab's fragment is kept so the test can check it is hidden once another tab
        // opens.
        BrowserFragment first = BrowserSession.INSTANCE.fragment;

        controller.newIntent(sent(screen -> BrowserActivity.Companion.openSearch(screen, "tv & caf\u00e9")));
        shadowOf(Looper.getMainLooper()).idle();
        // The query is percent-encoded as UTF-8: spaces become %20, & becomes %26 and é becomes
        // %C3%A9.
        assertEquals("https://www.google.com/search?q=tv%20%26%20caf%C3%A9", shadowOf(webView()).getLastLoadedUrl());
        assertTrue(first.isHidden());

        controller.newIntent(sent(screen -> BrowserActivity.Companion.openUrl(screen, "http://cast.example/page")));
        assertEquals("http://cast.example/page", shadowOf(webView()).getLastLoadedUrl());
        // Each of the three intents opened a tab of its own.
        assertEquals(3, BrowserSession.INSTANCE.states.size());

        // MainActivity reads the same session singleton, so its popup counts all three tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertEquals("3", ((MainBinding) main.bindingLazy.getValue()).tabCountText.getText().toString());
    }

    @Test
    public void youtubeModeOpensTheAssetPlayer() throws Exception {
        // With YouTube mode on, the v parameter of a watch URL is passed to the bundled asset
        // page.
        PreferenceStore.getInstance().put("youtube", true);
        open("https://www.youtube.com/watch?v=abc");
        assertEquals("file:///android_asset/YouTube.html?vid=abc", shadowOf(webView()).getLastLoadedUrl());
        // The asset named in the rewritten URL must exist among the app's assets.
        assertNotNull(app.getAssets().open("YouTube.html"));
    }

    @Test
    public void finishedPageGoesToHistoryAndTheBookmarkToggles() {
        BrowserActivity activity = open("https://example.com/b");
        AiWebView view = webView();
        // a page load as the web view reports it
        view.getWebViewClient().onPageStarted(view, "https://example.com/b", null);
        // Progress 100 comes between start and finish, as it does in a real load.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        view.getWebViewClient().onPageFinished(view, "https://example.com/b");

        BookmarkManager bookmarks = BookmarkManager.Companion.getInstance(app);
        // One finished load writes one history row, with the host stored as the domain.
        try (Cursor rows = bookmarks.dbHelper.getReadableDatabase().query("history", new String[]{"url", "domain"}, null, null, null, null, "_id")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("https://example.com/b", rows.getString(0));
            assertEquals("example.com", rows.getString(1));
        }

        ToolbarBinding toolbar = activity.getViews();
        // Each toggle flips both the stored bookmark for the current tab and the button's selected
        // state.
        activity.toggleBookmark();
        assertNotNull(bookmarks.find(BrowserSession.INSTANCE.fragment.browserInfo));
        assertTrue(toolbar.bookmarkButton.isSelected());
        activity.toggleBookmark();
        assertNull(bookmarks.find(BrowserSession.INSTANCE.fragment.browserInfo));
        assertFalse(toolbar.bookmarkButton.isSelected());
    }

    /** The page's load as the web view reports it. */
    private static void finishLoad(String url) {
        AiWebView view = webView();
        view.getWebViewClient().onPageStarted(view, url, null);
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        view.getWebViewClient().onPageFinished(view, url);
    }

    @Test
    public void theToolbarsButtonsActThroughTheirListeners() {
        BrowserActivity activity = open("https://example.com/a");
        ToolbarBinding toolbar = activity.getViews();
        ShadowWebView web = shadowOf(webView());
        // Two history entries make going back possible, and after one back, forward becomes
        // enabled.
        web.pushEntryToHistory("https://example.com/a");
        web.pushEntryToHistory("https://example.com/b");
        toolbar.goBackButton.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(toolbar.forwardButton.isEnabled());
        toolbar.forwardButton.performClick();
        assertEquals(1, web.getGoForwardInvocations());

        toolbar.reloadButton.performClick();
        assertEquals(1, web.getReloadInvocations());
        // A page start shows the stop button in place of reload, and clicking stop reverses that.
        webView().getWebViewClient().onPageStarted(webView(), "https://example.com/b", null);
        assertEquals(View.VISIBLE, toolbar.stopButton.getVisibility());
        toolbar.stopButton.performClick();
        assertEquals(View.GONE, toolbar.stopButton.getVisibility());
        assertEquals(View.VISIBLE, toolbar.reloadButton.getVisibility());

        finishLoad("https://example.com/b");
        toolbar.bookmarkButton.performClick();
        assertTrue(toolbar.bookmarkButton.isSelected());
        toolbar.historyButton.performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // no ad within its interval: home goes straight to the main screen
        PreferenceStore.getInstance().put("ad_video_show_time_key", System.currentTimeMillis());
        // The looper is idled so the home click's work finishes before the started intent is read.
        toolbar.homeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Closing the only tab finishes the activity.
        toolbar.windowButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMouseButtonShowsAndHidesTheCursor() {
        BrowserActivity activity = open("https://example.com/a");
        // The cursor belongs to the mouse manager held by the activity's control-mode controller.
        MouseManager mouse = ((BrowserMenuController) activity.controlModeManager.getValue()).mouseManager;
        // Each click toggles the cursor, and idling applies the change before its visibility is
        // read.
        activity.getViews().mouseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mouse.cursorView.getVisibility());
        activity.getViews().mouseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(View.VISIBLE, mouse.cursorView.getVisibility());
    }

    @Test
    public void aBookmarkAddedHereShowsInTheListAndDeletes() {
        BrowserActivity activity = open("https://example.com/b");
        finishLoad("https://example.com/b");
        activity.getViews().bookmarkButton.performClick();

        // The list screen reads the same bookmark table, so the bookmark made here is its only
        // row.
        BookmarkActivity list = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The list must be measured and laid out at the screen size before a view holder exists
        // for position 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 960, 540);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("https://example.com/b", ((android.widget.TextView) row.findViewById(R.id.txt_url)).getText().toString());
        // Deleting the only row empties the adapter and shows the empty view.
        row.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void toolbarFollowsTheTabAndClosesWindows() {
        BrowserActivity activity = open("https://example.com/a");
        ToolbarBinding toolbar = activity.getViews();
        // A new tab has no back history, so back stays disabled until the shadow reports canGoBack
        // and the buttons are refreshed.
        assertFalse(toolbar.goBackButton.isEnabled());
        shadowOf(webView()).setCanGoBack(true);
        activity.updateNavButtons();
        assertTrue(toolbar.goBackButton.isEnabled());

        // The first back opens the exit popup and the second closes it.
        activity.onBackPressed();
        assertTrue(activity.getPopupWindow().isShowing());
        activity.onBackPressed();
        assertFalse(activity.getPopupWindow().isShowing());

        BrowserFragment first = BrowserSession.INSTANCE.fragment;
        // A second tab opens; closing it returns to the first tab's fragment and shows that
        // fragment again.
        controller.newIntent(sent(screen -> BrowserActivity.Companion.open(screen, "https://example.com/b")));
        activity.closeWindow();
        assertEquals(1, BrowserSession.INSTANCE.states.size());
        assertEquals(first, BrowserSession.INSTANCE.fragment);
        assertFalse(first.isHidden());
        // Closing the last remaining tab finishes the activity.
        activity.closeWindow();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userAgentAndMouseToggles() {
        BrowserActivity activity = open("https://example.com/a");
        ToolbarBinding toolbar = activity.getViews();
        String desktop = webView().getSettings().getUserAgentString();
        // The default user agent is a desktop one.
        assertTrue(desktop.contains("Windows NT"));

        // Switching to mobile mode changes the user agent, reloads the page once and logs the
        // click.
        toolbar.uaButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, activity.getViewModel().mobileMode.getValue());
        assertNotEquals(desktop, webView().getSettings().getUserAgentString());
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
        assertTrue(logged("h5backpage_ua_click") > 0);
        toolbar.uaButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back restores the exact original user-agent string.
        assertEquals(desktop, webView().getSettings().getUserAgentString());

        // The mouse button sets mouse mode in the view model and logs its own event, with no idle
        // needed first.
        toolbar.mouseButton.performClick();
        assertEquals(Boolean.TRUE, activity.getViewModel().mouseMode.getValue());
        assertTrue(logged("h5backpage_mouse_click") > 0);
    }

    @Test
    public void dpadMovesTheCursorInMouseMode() {
        BrowserActivity activity = open("https://example.com/a");
        // Mouse mode is set directly on the view model so the dpad keys steer the cursor.
        activity.getViewModel().mouseMode.setValue(true);
        MouseManager mouse = ((BrowserMenuController) activity.controlModeManager.getValue()).mouseManager;
        float x = mouse.cursorX;

        // The key-down event is consumed, and holding the key for 400 ms moves the cursor to the
        // right.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(mouse.cursorX > x);
        assertEquals(View.VISIBLE, mouse.cursorView.getVisibility());
        float moved = mouse.cursorX;
        // After key up the cursor stays where it is for another 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(moved, mouse.cursorX, 0f);

        // After 11 s without input the cursor is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNotEquals(View.VISIBLE, mouse.cursorView.getVisibility());
    }

    @Test
    public void phoneTextGoesIntoTheFocusedInput() {
        open("https://example.com/a");
        // Text arriving through the analytics tracker's input callback is injected into the page
        // as a javascript: URL.
        AnalyticsTracker.getInstance().inputCallback.invoke("it's");
        String script = shadowOf(webView()).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        // The apostrophe is escaped so the text stays inside the single-quoted JavaScript literal.
        assertTrue(script.contains("inputField.value = 'it\\'s';"));
    }

    @Test
    public void downloadIsEnqueuedOnceThePermissionIsGranted() {
        BrowserActivity activity = open("https://example.com/a");
        String url = "https://example.com/files/report.pdf";
        // Without the storage permissions nothing is enqueued, and the permission is requested
        // with code 1001.
        shadowOf(webView()).getDownloadListener().onDownloadStart(url, "UA", "", "application/pdf", 10);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Granting the three media read permissions lets the same download go through.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        shadowOf(webView()).getDownloadListener().onDownloadStart(url, "UA", "", "application/pdf", 10);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        // The request's title is the last path segment of the URL.
        assertEquals("report.pdf", shadowOf(request).getTitle().toString());
    }

    @Test
    public void otherSchemesAndStoreLinksGoToApps() {
        open("https://example.com/a");
        WebView view = webView();
        // An intent: URL is handled by the client: it starts the intent's package with the
        // BROWSABLE category and returns true.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, request("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end")));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.scanner", scan.getPackage());
        assertTrue(scan.hasCategory(Intent.CATEGORY_BROWSABLE));

        // A Play Store link is handed to the store app, yet the call returns false.
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, request("https://play.google.com/store/apps/details?id=x")));
        assertEquals("com.android.vending", shadowOf(app).getNextStartedActivity().getPackage());
        // A plain https link stays in the web view and starts nothing, since the earlier intents
        // were already consumed by getNextStartedActivity.
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, request("https://example.com/c")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET request with a user gesture and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
