/*
 * Runs the home screen in Robolectric against a local content server. Tests point content.server
 * at that server, build MainActivity, and drive the menu, the grid, the search box and the
 * shortcut buttons through their fragments' bindings. Each outcome is read as the Intent the
 * activity would start. Robolectric's getNextStartedActivity removes the Intent it returns, so
 * each check uses up exactly one start. Lists filled from the network arrive on background work,
 * so waitFor alternates real sleeps with running the main looper until a condition holds. Every
 * test builds its own activity, and stop() clears the property and stops the server.
 */
package com.torvovel.tv.aibrowser.ui.main;

import kotlin.jvm.internal.Ref.IntRef;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.live.VideoPlayActivity;
import com.torvovel.tv.aibrowser.ui.other.BookmarkActivity;
import com.torvovel.tv.aibrowser.ui.other.HistoryActivity;
import com.torvovel.tv.aibrowser.ui.other.MobileActivity;
import com.torvovel.tv.aibrowser.ui.other.SettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.model.BrowserCatalog;
import app.browser.model.BrowserItem;
import app.dispatch.TaskRunnable;
import app.menu.ContentAdapter;
import app.menu.ItemAdapter;
import app.menu.RowAdapter;
import app.telvirix.AppState;
import contentserver.ContentServer;
import home.ListUpdateTask;
import mainscreen.ButtonClickListener;
import viewmodel.AnalyticsTracker;

/**
 * The home: the catalog's categories in the menu, a category's grid page by page, a tile's page in the browser, a live
 * channel's tile opening the player with the channels of its category, the player asking for the channel's stream.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Built per test instance on stubs/content with port 0; the tests read its port through
     * getPort() and check getRequests() to see what the app asked for.
     */
    private final ContentServer server = new ContentServer(new File("stubs/content"), 0);

    @After
    public void stop() {
        System.clearProperty("content.server");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, about 5 s, of a 25 ms real sleep followed by idle(), which runs only
        // what the main looper has due now and never moves its clock on.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The home's menu list, once it shows the catalog's five categories. */
    private static RecyclerView menuOf(MainActivity activity) throws InterruptedException {
        // The menu fragment sits in menu_container, and its binding is cast to reach the list; the
        // list fills only once the catalog has arrived, which is why it waits for five children.
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.menu_container);
        RecyclerView menuList = ((binding.MenuBinding) menu.binding).menuList;
        waitFor(() -> menuList.getChildCount() == 5);
        return menuList;
    }

    /**
     * Found by type among the attached fragments; get() fails the test when no MainFragment is
     * attached.
     */
    private static MainFragment mainOf(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).findFirst().get();
    }

    @Test
    public void theMenuListsTheCategoriesAndAFocusedCategorysGridPagesOnAndOpensItsTiles() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = mainOf(activity);
        RecyclerView menuList = menuOf(activity);

        // Web, the fifth category, has 45 tiles: its grid shows the first page of 20 and the native ad tile
        menuList.getChildAt(4).requestFocus();
        RecyclerView grid = ((binding.MainBinding) main.binding).categoryList;
        // The adapter may not exist until the category has loaded, so it is null-checked first. 21
        // items are the first page of 20 tiles plus the native ad tile.
        waitFor(() -> grid.getAdapter() != null && ((ItemAdapter) grid.getAdapter()).items.size() == 21);
        ItemAdapter tiles = (ItemAdapter) grid.getAdapter();

        // the focus on the last row asks for the next page
        tiles.selectionListener.invoke(true, 20);
        waitFor(() -> tiles.items.size() == 41);

        // The ad tile may come first, so the tile used is at 0 when that item is a BrowserItem of
        // type 10, and at 1 otherwise.
        int index = tiles.items.get(0) instanceof BrowserItem && ((BrowserItem) tiles.items.get(0)).type == 10 ? 0 : 1;
        BrowserItem tile = (BrowserItem) tiles.items.get(index);
        // A web tile's click must start the browser with the tile's url as its text extra.
        tiles.eventHandler.onItemClick(tiles, new View(activity), index);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tile.url, next.getStringExtra(BrowserActivity.EXTRA_TEXT));
    }

    @Test
    public void theNativeAdTileFitsAShortRowAndAFullLastRowIsBlockedWhole() {
        MainFragment main = home();
        // a native-ad row with no tiles has room for its ad tile at 0 only
        BrowserCatalog row = new BrowserCatalog(11, 9, "Ads", "Ads", "", "", "", 150, 100, 4, new ArrayList<>());
        ContentAdapter rows = new ContentAdapter(null, new ArrayList<>(List.of(row)));
        RecyclerView list = new RecyclerView(main.requireContext());
        list.setLayoutManager(new LinearLayoutManager(main.requireContext()));
        list.setAdapter(rows);
        BaseViewHolder holder = (BaseViewHolder) rows.createViewHolder(list, 11);
        // Converting the same row twenty times must not add the ad tile again each time, so the
        // inner list stays at one item after every pass.
        for (int i = 0; i < 20; i++) {
            rows.convert(holder, row);
            assertEquals(1, ((RowAdapter) ((RecyclerView) holder.getView(R.id.row_list)).getAdapter()).getData().size());
        }

        // seven tiles and the native ad tile fill two rows of four: down is blocked on the whole last row
        ItemAdapter tiles = new ItemAdapter(150);
        List<BrowserItem> page = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            page.add(new BrowserItem(10, "" + i, "Tile " + i, "", "https://example.com/" + i, "", "", false, 0));
        }
        new ListUpdateTask(tiles, page, new IntRef(), main, 0).invoke();
        assertEquals(8, tiles.items.size());
        assertEquals(4, ((binding.MainBinding) main.binding).categoryList.blockedCount);
    }

    /**
     * A home on this test's server, for tests that need only the fragment and not the menu or a
     * loaded grid.
     */
    private MainFragment home() {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof MainFragment).findFirst().get();
    }

    /**
     * Takes the next started Intent and fails unless it targets the given class; tests call it
     * once per expected start, in the order the starts happen.
     */
    private static Intent started(MainFragment home, String activity) {
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(activity, next.getComponent().getClassName());
        return next;
    }

    /**
     * A search is a browser start with the words as text and KIND_SEARCH as kind; the default of
     * -1 makes a missing kind fail the check.
     */
    private static void assertSearch(MainFragment home, String words) {
        Intent search = started(home, BrowserActivity.class.getName());
        assertEquals(words, search.getStringExtra(BrowserActivity.EXTRA_TEXT));
        assertEquals(BrowserActivity.KIND_SEARCH, search.getIntExtra(BrowserActivity.EXTRA_KIND, -1));
    }

    @Test
    public void theSearchBoxSearchesInTheBrowserOncePerAction() {
        MainFragment home = home();
        android.widget.EditText box = ((binding.MainBinding) home.binding).searchInput;
        box.setText("tv news");
        // The IME search action alone starts one search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearch(home, "tv news");
        // the remote's Enter: its press searches, its release does not again
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertSearch(home, "tv news");
        // Nothing else has been started, so the release of Enter did not search a second time.
        assertNull(shadowOf(home.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void thePhonesSearchWordsFillTheBoxAndSearch() {
        MainFragment home = home();
        // The tracker listens only while this message is handled and is removed after idle(), so
        // later tests do not get messages. The message is posted on the main handler as a
        // TaskRunnable with 19 and the JSON text, and idle() runs it.
        AppState.jsonListeners.add(AnalyticsTracker.getInstance());
        AppState.mainHandler.post(new TaskRunnable(19, "{\"type\":\"search\",\"keyWords\":\"news\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        AppState.jsonListeners.clear();
        assertEquals("news", ((binding.MainBinding) home.binding).searchInput.getText().toString());
        assertSearch(home, "news");
    }

    @Test
    public void theShortcutsOpenHistoryBookmarksThePhoneHelpAndTheCastPage() {
        MainFragment home = home();
        binding.MainBinding views = (binding.MainBinding) home.binding;
        // Each button should start exactly one screen, and the checks follow the click order
        // because every started() uses up one Intent.
        views.homeButton.performClick();
        started(home, HistoryActivity.class.getName());
        views.bookmarkButton.performClick();
        started(home, BookmarkActivity.class.getName());
        views.settingsButton.performClick();
        started(home, MobileActivity.class.getName());
        views.historyButton.performClick();
        // The last button opens the cast page in the browser, with that page's fixed address as
        // the text.
        assertEquals("http://www.cast-page.example/mirrcast.html?id=1&type=h5",
                started(home, BrowserActivity.class.getName()).getStringExtra(BrowserActivity.EXTRA_TEXT));
    }

    @Test
    public void aServerAnsweringErrorsLeavesTheHomeUsable() throws Exception {
        // Requests go under a path where the server answers only errors; the test passes once the
        // splash fragment has gone, meaning the home shows even without a catalog.
        System.setProperty("content.server", "http://localhost:" + server.getPort() + "/nothing");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.splash_container) == null);
    }

    @Test
    public void thePopupsSettingsButtonShowsTheAppsSettingsWhoseRowsAct() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener is called directly with a null view; idle() then runs the queued work that
        // adds the fragment under the "settings" tag.
        new ButtonClickListener(activity, 2).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
        RecyclerView rows = ((bindings.SettingsBinding) settings.binding).listView;
        // The list is read only after all eight rows have been laid out.
        waitFor(() -> rows.getChildCount() == 8);

        // A click on the first row opens the bookmarks screen.
        rows.getChildAt(0).performClick();
        assertEquals(BookmarkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // entered at the first row, the focus moves on from it at once
        rows.getChildAt(0).requestFocus();
        rows.getChildAt(1).requestFocus();
        assertTrue(rows.getChildAt(1).isFocused());
    }

    @Test
    public void aLiveTileOpensThePlayerWhichLoadsTheChannelsStream() throws Exception {
        System.setProperty("content.server", "http://localhost:" + server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment main = mainOf(activity);
        RecyclerView menuList = menuOf(activity);
        // The second category, whose grid holds live channel tiles.
        menuList.getChildAt(1).requestFocus();
        RecyclerView grid = ((binding.MainBinding) main.binding).categoryList;
        waitFor(() -> grid.getAdapter() != null && ((ItemAdapter) grid.getAdapter()).items.size() > 1);
        ItemAdapter tiles = (ItemAdapter) grid.getAdapter();
        // As in the grid test, the ad tile may come first, so the live tile is at 0 or 1.
        int index = ((BrowserItem) tiles.items.get(0)).isLive ? 0 : 1;
        BrowserItem channel = (BrowserItem) tiles.items.get(index);

        tiles.eventHandler.onItemClick(tiles, new View(activity), index);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The player is built from the started Intent, so it gets the channel and the category
        // that the tile handed over.
        Robolectric.buildActivity(VideoPlayActivity.class, next).setup();
        // The stream's path from /media/ on, for example /media/channel1.m3u8, is what the server
        // records for the request.
        String stream = channel.url.substring(channel.url.indexOf("/media/"));
        waitFor(() -> server.getRequests().contains(stream));
    }
}
