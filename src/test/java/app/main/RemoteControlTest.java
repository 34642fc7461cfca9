/*
 * Runs the app's screens under Robolectric, feeds them phone messages as JSON and checks the
 * visible result on each screen. receive posts a kind-19 TaskRunnable carrying the JSON to the
 * main handler, then drains the main looper, so the message is fully handled before the assertions
 * run. The browser tests start BrowserActivity through its open helper. The home-menu test points
 * the app at a local content server.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.main.MenuFragment;

import java.io.File;

import app.browser.BrowserMenuController;
import app.browser2.BrowserSession;
import app.dispatch.TaskRunnable;
import app.mouse.MouseManager;
import app.telvirix.AppState;
import binding.MainBinding;
import binding.MenuBinding;
import contentserver.ContentServer;
import viewmodel.AnalyticsTracker;

/** The phone's messages (as ReadThread posts them) reach the screen in front: keys on the main screen, the search to the browser, the text into the page, the mouse on the browser's cursor. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
    /**
     * BrowserSession and AppState.jsonListeners are static, so they are reset after each test to
     * keep one test's WebView and listeners out of the next.
     */
    @After
    public void fresh() {
        BrowserSession.INSTANCE.clear();
        AppState.jsonListeners.clear();
    }

    private static void receive(String json) {
        // The tracker is added again on every call because fresh() empties the listener list after
        // each test.
        AppState.jsonListeners.add(AnalyticsTracker.getInstance());
        AppState.mainHandler.post(new TaskRunnable(19, json));
        // Idling runs the posted task, and anything it posts in turn, before receive returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePhonesBackKeyOpensTheMainScreensPopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // keyCode 4 is Android's KEYCODE_BACK.
        receive("{\"type\":\"key\",\"keyCode\":4}");
        assertTrue(((PopupWindow) activity.exitPopupLazy.getValue()).isShowing());
    }

    @Test
    public void thePhonesDownKeyMovesTheFocusOnTheHomesMenu() throws Exception {
        // Port 0 lets the server pick a free port, which getPort reads back, and stubs/content
        // supplies the menu data the home screen fetches.
        ContentServer server = new ContentServer(new File("stubs/content"), 0);
        // The content.server property sends the app's API requests to this local server.
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container);
            RecyclerView categories = ((MenuBinding) menu.binding).menuList;
            // Categories load asynchronously, so the loop waits up to 200 × 25 ms, five seconds in
            // all, for at least two rows. It idles the main looper each time so that posted
            // results are applied.
            for (int i = 0; i < 200 && categories.getChildCount() < 2; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // a TV has no touch mode: the focus is on the first category
            categories.getChildAt(0).requestFocusFromTouch();
            // keyCode 20 is KEYCODE_DPAD_DOWN, which should move the focus from the first row to
            // the second.
            receive("{\"type\":\"key\",\"keyCode\":20}");
            assertTrue(categories.getChildAt(1).hasFocus());
        } finally {
            // The property is cleared and the server stopped even when an assertion fails, so
            // later tests see no redirect and the port is freed.
            System.clearProperty("content.server");
            server.stop();
        }
    }

    @Test
    public void thePhonesSearchFillsTheHomesSearchAndOpensTheBrowsersSearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        receive("{\"type\":\"search\",\"keyWords\":\"news\"}");
        MainFragment main = (MainFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).findFirst().get();
        assertEquals("news", ((MainBinding) main.binding).searchInput.getText().toString());

        // The search also starts an activity, and building a BrowserActivity from that intent is
        // what loads the search page into the session's WebView.
        Intent search = shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(BrowserActivity.class, search).setup();
        assertEquals("https://www.google.com/search?q=news", shadowOf(BrowserSession.INSTANCE.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void thePhonesTextFillsThePagesFocusedInput() {
        browser();
        receive("{\"type\":\"text\",\"text\":\"it's\"}");
        String script = shadowOf(BrowserSession.INSTANCE.getWebView()).getLastLoadedUrl();
        // The text arrives as a javascript: URL that sets the focused element's value. The
        // apostrophe is escaped so that it does not end the JavaScript string.
        assertTrue(script, script.startsWith("javascript:") && script.contains("document.activeElement")
                && script.contains("inputField.value = 'it\\'s';"));
    }

    /**
     * Starting BrowserActivity through its open helper from a plain activity gives the intent
     * whatever the browser screen needs.
     */
    private static BrowserActivity browser() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.Companion.open(screen, "https://example.com/a");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void thePhonesMouseMovesTheBrowsersCursor() {
        BrowserActivity browser = browser();
        // controlModeManager is a lazy value holding a BrowserMenuController, whose mouseManager
        // keeps the cursor position.
        MouseManager mouse = ((BrowserMenuController) browser.controlModeManager.getValue()).mouseManager;
        float x = mouse.cursorX;
        float y = mouse.cursorY;

        // The x and y values move the cursor relative to where it was, so the assertions compare
        // against the starting point with half a pixel of slack.
        receive("{\"type\":\"mouse\",\"x\":40,\"y\":30,\"event\":0}");
        assertEquals(x + 40, mouse.cursorX, 0.5f);
        assertEquals(y + 30, mouse.cursorY, 0.5f);
    }
}
